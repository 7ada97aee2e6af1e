/*
 * Checks two small parts of the address finder. ItemClickAction hands its own item to the callback
 * it was given. The content built by ClearableTextField reports an empty query when its button is
 * tapped, and reports nothing when the query is already empty. That content is composed alone into
 * a bare activity and tapped with raw MotionEvents sent to the content view. The main looper is
 * advanced 100 ms after composing and again after tapping, so that layout and the click both run.
 */
package signup.addressfinder

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AddressFinderActionsTest {

    @Test
    fun clickingAnAddressReportsThatAddress() {
        val clicked = mutableListOf<AddressFinderItem>()
        val item = AddressFinderItem("1 High Street", "London, N1 1AA")

        ItemClickAction({ clicked += it }, item).invoke()

        assertEquals(listOf(item), clicked)
    }

    /** Shows the query field's trailing content for [text] and taps where its button sits. */
    private fun valuesAfterTapping(text: String): List<String> {
        val values = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // ClearableTextField(text, callback) yields content that is invoked here, and each value
        // it reports is appended to values.
        activity.setContent { ClearableTextField(text) { values += it }() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        // The point 12,12 is taken as lying on the clear button at the content's top-left; with an
        // empty query no button is shown there, so the same tap must report nothing.
        tap(content, 12f, 12f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return values
    }

    private fun tap(view: View, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            val event = MotionEvent.obtain(now, now + 10, action, x, y, 0)
            view.dispatchTouchEvent(event)
            // MotionEvent.obtain takes an event from a shared pool, so each event is recycled once
            // it has been dispatched.
            event.recycle()
        }
    }

    @Test
    fun theClearButtonEmptiesTheQuery() {
        assertEquals(listOf(""), valuesAfterTapping("N1 1AA"))
    }

    @Test
    fun anEmptyQueryShowsNoClearButton() {
        assertEquals(emptyList<String>(), valuesAfterTapping(""))
    }
}
