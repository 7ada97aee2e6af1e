/*
 * Feeds a real OnBackPressedDispatcher one back press with a BackPressedCallback that is enabled
 * or disabled. The dispatcher runs its fallback Runnable only when no enabled callback handles the
 * press, so counting fallbacks shows whether the callback consumed it.
 */
package app.ui.listeners4

import androidx.activity.OnBackPressedDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackPressedCallbackTest {

    /**
     * Returns 0 when the callback took the press and 1 when it fell through to the fallback.
     */
    private fun fallbacksAfterBackPress(enabled: Boolean): Int {
        var fallbacks = 0
        val dispatcher = OnBackPressedDispatcher { fallbacks++ }
        dispatcher.addCallback(BackPressedCallback(enabled))
        dispatcher.onBackPressed()
        return fallbacks
    }

    @Test
    fun anEnabledCallbackSwallowsTheBackPress() {
        assertEquals(0, fallbacksAfterBackPress(true))
    }

    @Test
    fun aDisabledCallbackLetsTheBackPressThrough() {
        assertEquals(1, fallbacksAfterBackPress(false))
    }
}
