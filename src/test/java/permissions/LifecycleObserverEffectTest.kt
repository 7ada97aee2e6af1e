/*
 * Checks that the lifecycle observer effect adds its observer to the lifecycle when it runs and
 * removes it when disposed. The lifecycle here only records observers in a list, so the test
 * compares that list exactly. Running the effect a second time after disposing shows the first
 * registration was removed rather than left beside the new one.
 */
package permissions

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import org.junit.Assert.assertEquals
import org.junit.Test

class LifecycleObserverEffectTest {
    /**
     * Records observers in the order they are added and reports RESUMED as its state; it never
     * sends events to anyone.
     */
    private class RecordingLifecycle : Lifecycle() {
        val observers = mutableListOf<LifecycleObserver>()
        override val currentState = State.RESUMED
        override fun addObserver(observer: LifecycleObserver) { observers += observer }
        override fun removeObserver(observer: LifecycleObserver) { observers -= observer }
    }

    @Test
    fun theObserverIsAddedWhileTheEffectRunsAndRemovedOnDispose() {
        val lifecycle = RecordingLifecycle()
        val observer = LifecycleEventObserver { _, _ -> }

        val first = LifecycleObserverEffect(lifecycle, observer)(DisposableEffectScope())
        assertEquals(listOf(observer), lifecycle.observers)

        first.dispose()
        // After dispose, a second run must leave exactly one entry; a leaked first registration
        // would leave the observer in the list twice.
        LifecycleObserverEffect(lifecycle, observer)(DisposableEffectScope())
        assertEquals(listOf(observer), lifecycle.observers)
    }
}
