package androidx.lifecycle

import functions.UnaryFunction

class MediatorLiveData<T> {
    private val followers = HashMap<Any, UnaryFunction>()

    var value: T? = null
        set(value) {
            field = value
            followers.values.forEach { it.invoke(value) }
        }

    fun addSource(source: MediatorLiveData<*>, onChanged: UnaryFunction) {
        source.followers[this] = onChanged
        source.value?.let(onChanged::invoke)
    }

    fun removeSource(source: MediatorLiveData<*>) { source.followers.remove(this) }
}
