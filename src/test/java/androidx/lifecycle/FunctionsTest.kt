/*
 * Checks the transformation and effect functions by appending every delivered value or effect call
 * to one shared log and comparing the result.
 */
package androidx.lifecycle

import androidx.compose.runtime.*
import androidx.lifecycle.Lifecycle.Event.*
import androidx.lifecycle.compose.*
import kotlin.jvm.internal.Ref.*
import kotlin.test.*

class FunctionsTest {
    private var log = ""

    @Test
    fun liveData() {
        val data = MediatorLiveData<Any?>()
        MediatorLiveData<Any?>().addSource(data) { log += it }
        listOf(1, 1).forEach(TransformationFunction(data, BooleanRef(), 1)::invoke)
        TransformationFunction(data, { x: Any? -> "$x!" }, 0).invoke(2)
        TransformationFunction(data, androidx.arch.core.util.Function { "$it?" }, 2).invoke(3)
        assertFailsWith<ClassCastException> { TransformationFunction(data, BooleanRef(), 2).invoke(4) }
        val source = MediatorLiveData<Any?>().apply { value = 5 }
        listOf(source, source, null).forEach(LifecycleFunction({ x: Any? -> x }, ObjectRef<Any?>(), data, 0)::invoke)
        source.value = 6
        // The repeated 1 appears once, 2 and 3 gain their suffixes, and 5 is replayed when the
        // source attaches. 6 is absent because the null input detached the source.
        assertEquals("12!3?5", log)
    }

    @Test
    fun effects() {
        val scope = LifecycleResumePauseEffectScope(Lifecycle())
        val effects: (Any?) -> Any? = { log += "+"; { _: Any? -> log += "-" } }
        val results = listOf(
            LifecycleFunction(scope, ON_PAUSE, State { x: Any? -> log += x }, 1),
            LifecycleFunction(scope, LifecycleStartStopEffectScope(scope.lifecycle), effects, 2),
            LifecycleFunction(scope, scope, effects, 3)
        ).map { it.invoke(DisposableEffectScope()) as DisposableEffectResult }
        // Start and resume each run one effect, logging "++".
        listOf(ON_START, ON_RESUME, ON_PAUSE).forEach(scope.lifecycle::handleLifecycleEvent)
        results.forEach { it.dispose() }
        // Pause logs the event effect first and then the resume cleanup. Disposal runs the start
        // cleanup that is still pending and removes every observer.
        assertEquals("++ON_PAUSE--[]", log + scope.lifecycle.observers)
    }
}
