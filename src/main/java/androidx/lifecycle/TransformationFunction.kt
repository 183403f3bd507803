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
        // Any kind other than 0 or 1 casts function to Function. A wrong kind throws
        // ClassCastException on the first value.
        return when (kind) {
            0 -> {
                val transform = function as (Any?) -> Any?
                Transformations.a(data, transform, value)
            }
            1 -> {
                val transform = function as BooleanRef
                Transformations.d(data, transform, value)
            }
            else -> {
                val function = function as Function
                Transformations.b(data, function, value)
            }
        }
    }
}
