/*
 * Broadcasts each lifecycle event to every observer lambda, in the order they were added.
 */
package androidx.lifecycle

class Lifecycle {
    val observers = ArrayList<(Any?) -> Any?>()

    fun handleLifecycleEvent(event: Event) = observers.forEach { it(event) }

    enum class Event { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY }
}

interface LifecycleOwner { val lifecycle: Lifecycle }
