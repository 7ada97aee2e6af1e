/*
 * Effect body for DisposableEffect that registers the observer with the lifecycle. It returns a
 * handle whose dispose removes that same observer, so each add is paired with one remove.
 */
package permissions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.DisposableEffectResult as EffectHandler

class LifecycleObserverEffect(
    val lifecycle: Lifecycle,
    val observer: LifecycleEventObserver,
) : (DisposableEffectScope) -> EffectHandler {
    override fun invoke(scope: DisposableEffectScope): EffectHandler =
        LifecycleObserverDisposable(
            lifecycle = lifecycle,
            observer = observer
        ).also {
            lifecycle.addObserver(observer)
        }
}
