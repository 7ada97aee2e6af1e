package permissions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.compose.state.EffectHandler

class LifecycleObserverDisposable(
    val lifecycle: Lifecycle,
    val observer: LifecycleEventObserver,
) : EffectHandler {
    /**
     * Disposal removes the same observer the effect added.
     */
    override fun dispose() = lifecycle.removeObserver(observer)
}
