/*
 * Checks that EventDispatcher, given an exception, leads LimitsViewModel to set its errorEvent to
 * Unit.
 */
package app.ui.callbacks2

import android.os.Looper.getMainLooper
import limits.LimitsViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventDispatcherTest {

    @Test
    fun aFailedLimitsRequestPostsTheErrorEvent() {
        val viewModel = LimitsViewModel()

        EventDispatcher(viewModel, 8).invoke(RuntimeException("breached limits"))
        // Runs pending main-looper tasks, so a value set asynchronously is visible before the
        // assertion.
        shadowOf(getMainLooper()).idle()

        assertEquals(Unit, viewModel.errorEvent.value)
    }
}
