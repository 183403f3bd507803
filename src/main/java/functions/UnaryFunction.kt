package functions

fun interface UnaryFunction { fun invoke(p1: Any?): Any? }
