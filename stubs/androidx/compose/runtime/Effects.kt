// Stand-in for the Compose runtime.
package androidx.compose.runtime

class DisposableEffectScope { fun onDispose(block: () -> Unit) = DisposableEffectResult(block) }
class DisposableEffectResult(val dispose: () -> Unit)
/**
 * The value here is fixed at construction, unlike Compose, where State is an interface.
 */
class State<out T>(val value: T)
