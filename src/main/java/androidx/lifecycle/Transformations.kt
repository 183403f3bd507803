/*
 * Each function handles one incoming value and writes into the mediator data, keeping any state
 * between calls in the Ref holder the caller supplies.
 */
package androidx.lifecycle

import androidx.arch.core.util.Function
import kotlin.jvm.internal.Ref.*

object Transformations {
    fun map(data: MediatorLiveData<Any?>, transform: (Any?) -> Any?, value: Any?) =
        mapFunction(data, transform::invoke, value)

    fun mapFunction(data: MediatorLiveData<Any?>, function: Function, value: Any?) {
        data.value = function.apply(value)
    }

    fun distinctUntilChanged(data: MediatorLiveData<Any?>, seen: BooleanRef, value: Any?) {
        // The first value always passes, even if it equals the current one; later values pass only
        // when they differ.
        if (!seen.element || value != data.value) data.value = value
        seen.element = true
    }

    fun switchMap(
        transform: (Any?) -> Any?, input: ObjectRef<Any?>, result: MediatorLiveData<Any?>, value: Any?
    ) {
        // The same source keeps its subscription; otherwise the old one is dropped first.
        val source = transform(value) as MediatorLiveData<*>?
        if (source === input.element) return
        (input.element as MediatorLiveData<*>?)?.let(result::removeSource)
        input.element = source
        if (source != null) result.addSource(source) { result.value = it }
    }
}
