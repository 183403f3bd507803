/*
 * Packs several lifecycle callbacks into one (Any?) -> Any? class. Each instance stores three
 * untyped fields plus a kind, and invoke casts those fields and its argument to the types the
 * selected body needs, then forwards them to Transformations or LifecycleEffectKt. Kind 0 serves
 * switchMap with an incoming LiveData value, while every other kind takes a DisposableEffectScope
 * as its argument.
 */
package androidx.lifecycle

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.lifecycle.compose.LifecycleEffectKt
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope

import java.io.Serializable

import kotlin.jvm.internal.Ref.ObjectRef

class LifecycleFunction : (Any?) -> Any? {
    // Selects which lambda body this instance forwards to.
    @JvmField
    val kind: Int

    @JvmField
    val owner: Any

    @JvmField
    val state: Any

    @JvmField
    val action: Any

    constructor(owner: LifecycleOwner, scope: LifecycleOwner, action: (Any?) -> Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.state = scope
        this.action = action
    }

    /**
     * Field meaning depends on kind; kind 1 reads the LifecycleOwner from action and the event
     * from owner, so mismatched arguments make the casts in invoke throw ClassCastException.
     */
    constructor(action: Any, owner: Serializable, state: Any, kind: Int) {
        this.kind = kind
        this.action = action
        this.owner = owner
        this.state = state
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val transform = action as (Any?) -> Any?
                val input = owner as ObjectRef<Any?>
                val result = state as MediatorLiveData<Any?>
                // The ObjectRef is a mutable holder kept across calls, so each new value p1 sees
                // what earlier calls stored.
                Transformations.switchMap(transform, input, result, p1)
            }
            1 -> LifecycleEffectKt.eventEffect(
                action as LifecycleOwner,
                owner as Lifecycle.Event,
                state as State<Any?>,
                p1 as DisposableEffectScope
            )
            2 -> LifecycleEffectKt.startEffect(
                owner as LifecycleOwner,
                state as LifecycleStartStopEffectScope,
                action as (Any?) -> Any?,
                p1 as DisposableEffectScope
            )
            else -> LifecycleEffectKt.resumeEffect(
                owner as LifecycleOwner,
                state as LifecycleResumePauseEffectScope,
                action as (Any?) -> Any?,
                p1 as DisposableEffectScope
            )
        }
    }
}
