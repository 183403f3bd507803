/*
 * Assigning value, even null, pushes it to every follower callback; callbacks are keyed by the
 * mediator that added them, so adding the same pair again replaces the old one.
 */
package androidx.lifecycle

class MediatorLiveData<T> {
    private val followers = HashMap<Any, (Any?) -> Any?>()

    var value: T? = null
        set(value) {
            field = value
            followers.values.forEach { it(value) }
        }

    fun addSource(source: MediatorLiveData<*>, onChanged: (Any?) -> Any?) {
        source.followers[this] = onChanged
        // A source that already holds a non-null value delivers it at once.
        source.value?.let(onChanged)
    }

    fun removeSource(source: MediatorLiveData<*>) { source.followers.remove(this) }
}
