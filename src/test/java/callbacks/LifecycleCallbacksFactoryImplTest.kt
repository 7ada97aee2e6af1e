/*
 * Tests that the lifecycle callbacks refresh bets when the app returns to the front, not on every
 * activity start.
 */
package callbacks

import android.app.Activity
import app.jalvedor.RefreshBetsUseCase
import dagger.internal.InstanceFactory
import lifecycle.LifecycleCallbacksFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LifecycleCallbacksFactoryImplTest {

    @Test
    fun refreshesBetsEachTimeTheAppComesToTheFront() {
        val refreshBets = RefreshBetsUseCase()
        var refreshes = 0
        // Counts each refresh the use case emits.
        refreshBets.refreshes.subscribe { refreshes++ }
        val callbacks = LifecycleCallbacksFactoryImpl(
            LifecycleCallbacksFactory(InstanceFactory.create(refreshBets))
        ).create()
        val first = Activity()
        val second = Activity()

        // The first start brings the app to the front and triggers a refresh.
        callbacks.onActivityStarted(first)
        callbacks.onActivityStarted(second)
        callbacks.onActivityStopped(first)
        // A second start while another activity is still started, followed by stopping only one of
        // them, adds no refresh.
        assertEquals(1, refreshes)

        callbacks.onActivityStopped(second)
        // Stopping the last started activity sends the app to the back, so the next start
        // refreshes again.
        callbacks.onActivityStarted(second)
        assertEquals(2, refreshes)
    }
}
