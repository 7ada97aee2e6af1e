/*
 * AndroidMessenger shows toasts through a Context held by a WeakReference, and Robolectric's
 * ShadowToast records each toast. The tests show that a new toast cancels the one already shown,
 * whatever its length, and that a reference with no context shows nothing.
 */
package app.ui.messages

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class AndroidMessengerTest {

    @Test
    fun aNewToastReplacesTheOneOnScreen() {
        val messenger = AndroidMessenger(WeakReference<Context>(RuntimeEnvironment.getApplication()))
        messenger.showShortToast("first")
        // Kept so that its cancelled state can be checked after the second toast.
        val first = ShadowToast.getLatestToast()
        messenger.showLongToast("second")

        // The short toast must be cancelled by the long one, while the latest toast stays live.
        assertTrue(shadowOf(first).isCancelled)
        assertEquals("second", ShadowToast.getTextOfLatestToast())
        assertFalse(shadowOf(ShadowToast.getLatestToast()).isCancelled)
    }

    @Test
    fun aCollectedContextShowsNothing() {
        // A WeakReference created with null returns null from get(), the same as one whose context
        // has been collected.
        val messenger = AndroidMessenger(WeakReference<Context>(null))
        messenger.showShortToast("lost")
        assertEquals(0, ShadowToast.shownToastCount())
    }
}
