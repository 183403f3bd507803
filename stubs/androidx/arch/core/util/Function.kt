// Stand-in, without type parameters.
package androidx.arch.core.util

fun interface Function { fun apply(input: Any?): Any? }
