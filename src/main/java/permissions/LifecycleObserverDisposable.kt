/*
 * Effect result that removes the stored observer from the stored lifecycle when Compose disposes
 * the effect.
 */
package permissions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.compose.runtime.DisposableEffectResult as EffectHandler

class LifecycleObserverDisposable(
    val lifecycle: Lifecycle,
    val observer: LifecycleEventObserver,
) : EffectHandler {
    override fun dispose() = lifecycle.removeObserver(observer)
}
