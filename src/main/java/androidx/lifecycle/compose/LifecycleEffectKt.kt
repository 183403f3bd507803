/*
 * Runs an effect on a start event and the cleanup it returns on the matching stop event, passing
 * the scope to both. Disposing removes the observer and runs any cleanup still pending; the three
 * public functions differ only in the event pair.
 */
package androidx.lifecycle.compose

import androidx.compose.runtime.*
import androidx.lifecycle.*
import androidx.lifecycle.Lifecycle.Event.*

class LifecycleStartStopEffectScope(override val lifecycle: Lifecycle) : LifecycleOwner
class LifecycleResumePauseEffectScope(override val lifecycle: Lifecycle) : LifecycleOwner

object LifecycleEffectKt {
    // The event is both start and stop: onEvent runs on it and leaves nothing to stop.
    fun eventEffect(
        owner: LifecycleOwner, event: Lifecycle.Event, onEvent: State<Any?>, effect: DisposableEffectScope
    ) = effect.observe(owner, owner, { (onEvent.value as (Any?) -> Any?)(event); null }, event, event)

    fun startEffect(
        owner: LifecycleOwner, scope: LifecycleOwner, effects: (Any?) -> Any?, effect: DisposableEffectScope
    ) = effect.observe(owner, scope, effects, ON_START, ON_STOP)

    fun resumeEffect(
        owner: LifecycleOwner, scope: LifecycleOwner, effects: (Any?) -> Any?, effect: DisposableEffectScope
    ) = effect.observe(owner, scope, effects, ON_RESUME, ON_PAUSE)

    private fun DisposableEffectScope.observe(
        owner: LifecycleOwner, scope: LifecycleOwner, effects: (Any?) -> Any?,
        start: Lifecycle.Event, stop: Lifecycle.Event
    ): Any {
        var onStop: ((Any?) -> Any?)? = null
        // onStop is shared by the observer and the dispose block. A repeated start overwrites it
        // without running the earlier cleanup, and a stop clears it so that cleanup runs once.
        val observer: (Any?) -> Any? = {
            if (it == start) onStop = effects(scope) as ((Any?) -> Any?)?
            if (it == stop) {
                onStop?.invoke(scope)
                onStop = null
            }
        }
        owner.lifecycle.observers.add(observer)
        return onDispose {
            owner.lifecycle.observers.remove(observer)
            onStop?.invoke(scope)
        }
    }
}
