/*
 * Tests that DatePickerFragment opens on the date in its arguments and reports the chosen day
 * through its callback, and that LoadingDialogFragment cannot be cancelled. Each test shows its
 * fragment on the activity built in the field, then idles the main looper so the dialog exists
 * before it is inspected.
 */
package app.registration

import android.app.DatePickerDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.pelladex.ui.LoadingDialogFragment
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DatePickerFragmentTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun thePickerOpensOnTheGivenDateAndReportsLocalMidnightOfTheChosenDay() {
        var chosen: Date? = null
        val fragment = DatePickerFragment().apply {
            // The month is zero-based, as in DatePicker, so 4 must open the picker on May.
            arguments = bundleOf("day" to 3, "month" to 4, "year" to 1990)
            listener = DatePickerFragment.OnDateSetCallback { chosen = it }
        }
        fragment.show(activity.supportFragmentManager, "date")
        ShadowLooper.idleMainLooper()

        val picker = (fragment.dialog as DatePickerDialog).datePicker
        assertEquals(listOf(1990, 4, 3), listOf(picker.year, picker.month, picker.dayOfMonth))

        // Month 0 is January. The callback must get local midnight of that day, which is what a
        // cleared Calendar set to that date yields.
        fragment.onDateSet(picker, 2001, 0, 31)
        val expected = Calendar.getInstance().apply { clear(); set(2001, 0, 31) }.time
        assertEquals(expected, chosen)
    }

    @Test
    fun aDetachedPickerDropsTheDate() {
        var chosen: Date? = null
        val fragment = DatePickerFragment().apply { listener = DatePickerFragment.OnDateSetCallback { chosen = it } }
        fragment.show(activity.supportFragmentManager, "date")
        ShadowLooper.idleMainLooper()
        // dismissNow removes the fragment at once, so it is detached before onDateSet is called.
        fragment.dismissNow()

        // With a null picker and a detached fragment, the call must not throw, and the listener
        // must not be reached.
        fragment.onDateSet(null, 2001, 0, 31)
        assertNull(chosen)
    }

    @Test
    fun theLoadingDialogCannotBeDismissedByTheUser() {
        val fragment = LoadingDialogFragment()
        fragment.show(activity.supportFragmentManager, "loading")
        ShadowLooper.idleMainLooper()

        assertFalse(fragment.isCancelable)
    }
}
