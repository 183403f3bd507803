/*
 * Adapts Transformations helpers to one (Any?) -> Any? callback bound to a single
 * MediatorLiveData, where invoke hands each incoming value and the stored function to map,
 * distinctUntilChanged or mapFunction according to kind.
 */
package androidx.lifecycle

import androidx.arch.core.util.Function

import kotlin.jvm.internal.Ref.BooleanRef

class TransformationFunction(
    @JvmField val data: MediatorLiveData<Any?>,
    @JvmField val function: Any,
    // Selects which transformation body this instance forwards to.
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val transform = function as (Any?) -> Any?
                Transformations.map(data, transform, value)
            }
            1 -> {
                // Here function holds a BooleanRef flag kept across calls rather than a transform.
                val seen = function as BooleanRef
                Transformations.distinctUntilChanged(data, seen, value)
            }
            else -> {
                val transform = function as Function
                Transformations.mapFunction(data, transform, value)
            }
        }
    }
}
