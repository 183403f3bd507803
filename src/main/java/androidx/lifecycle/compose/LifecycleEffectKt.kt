package androidx.lifecycle.compose

import androidx.compose.runtime.*
import androidx.lifecycle.*
import androidx.lifecycle.Lifecycle.Event.*
import functions.UnaryFunction

class LifecycleStartStopEffectScope(override val lifecycle: Lifecycle) : LifecycleOwner
class LifecycleResumePauseEffectScope(override val lifecycle: Lifecycle) : LifecycleOwner

object LifecycleEffectKt {
    fun c(owner: LifecycleOwner, event: Lifecycle.Event, onEvent: State<Any?>, effect: DisposableEffectScope) =
        effect.observe(owner, owner, { (onEvent.value as UnaryFunction).invoke(event); null }, event, event)

    fun e(owner: LifecycleOwner, scope: LifecycleOwner, effects: UnaryFunction, effect: DisposableEffectScope) =
        effect.observe(owner, scope, effects, ON_START, ON_STOP)

    fun s(owner: LifecycleOwner, scope: LifecycleOwner, effects: UnaryFunction, effect: DisposableEffectScope) =
        effect.observe(owner, scope, effects, ON_RESUME, ON_PAUSE)

    private fun DisposableEffectScope.observe(
        owner: LifecycleOwner, scope: LifecycleOwner, effects: UnaryFunction, start: Lifecycle.Event, stop: Lifecycle.Event
    ): Any {
        var onStop: UnaryFunction? = null
        val observer = UnaryFunction {
            if (it == start) onStop = effects.invoke(scope) as UnaryFunction?
            if (it == stop) onStop?.invoke(scope).also { onStop = null }
        }
        owner.lifecycle.observers.add(observer)
        return onDispose {
            owner.lifecycle.observers.remove(observer)
            onStop?.invoke(scope)
        }
    }
}
