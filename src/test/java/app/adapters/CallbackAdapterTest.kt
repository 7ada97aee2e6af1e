/*
 * Checks that a pull handled by CallbackAdapter shows the layout's spinner and queues a refresh on
 * the controller's executor, and that a second pull cancels a queued refresh that hasn't started.
 * A latch keeps the single-thread executor busy, so the first task stays queued until the second
 * pull; once the latch is released only the second refresh runs.
 */
package app.adapters

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import refresh.RefreshController
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class CallbackAdapterTest {

    @Test
    fun aPullShowsTheSpinnerAndRunsOneRefreshAndANewerPullCancelsOneNotStarted() {
        val layout = SwipeRefreshLayout(RuntimeEnvironment.getApplication())
        val heard = mutableListOf<Boolean>()
        var runs = 0
        val scheduler = Executors.newSingleThreadExecutor()
        // The refresh lambda counts its runs and returns true on the first; the listener records
        // each result it is given.
        val controller = RefreshController(scheduler, layout, { runs++; runs == 1 }, { heard += it })
        // The scheduler is held busy, so the first pull's refresh waits and the second pull cancels it.
        val gate = java.util.concurrent.CountDownLatch(1)
        scheduler.submit { gate.await() }
        val pull = CallbackAdapter(controller, 0)
        pull.onRefresh()
        // The first pull's task, still queued behind the blocked executor.
        val first = controller.pendingTask!!
        assertTrue(layout.isRefreshing)
        pull.onRefresh()
        assertTrue(first.isCancelled)
        gate.countDown()
        // Waits for the second refresh to finish before the counts are read.
        controller.pendingTask!!.get()
        assertEquals(1, runs)
        // One run, which returned true, reached the listener.
        assertEquals(listOf(true), heard)
        assertFalse(controller.pendingTask!!.isCancelled)
        scheduler.shutdown()
    }
}
