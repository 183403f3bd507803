package androidx.lifecycle

import functions.UnaryFunction

class Lifecycle {
    val observers = ArrayList<UnaryFunction>()

    fun handleLifecycleEvent(event: Event) = observers.forEach { it.invoke(event) }

    enum class Event { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY }
}

interface LifecycleOwner { val lifecycle: Lifecycle }
