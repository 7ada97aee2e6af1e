/*
 * Checks SpinnerTextBinder, which is built from a receiver view and a kind and also reports a
 * method name and a JVM signature. Kind 1 selects a spinner position from any number, truncated to
 * an int. Kinds 0 and 2 set text on a TextView, and kind 0 is shown to return Unit. Name and
 * signature are read with a null receiver, so they depend on the kind alone.
 */
package app.ui.binding2

import android.app.Activity
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpinnerTextBinderTest {

    /**
     * Theme_AppCompat is applied so that AppCompat widgets can be built from this activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat)
    }

    @Test
    fun kindsZeroAndOtherSetTheTextOfTheReceiver() {
        val plain = TextView(activity)
        val compat = AppCompatTextView(activity)

        assertSame(Unit, SpinnerTextBinder(plain, 0).invoke("Home"))
        SpinnerTextBinder(compat, 2).invoke("Away")

        assertEquals("Home", plain.text.toString())
        assertEquals("Away", compat.text.toString())
    }

    @Test
    fun kindOneSelectsTheTruncatedPositionOnTheSpinner() {
        val spinner = AppCompatSpinner(activity).apply {
            adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, listOf("a", "b", "c", "d"))
        }
        val binder = SpinnerTextBinder(spinner, 1)

        // 2.9 truncates to 2 rather than rounding to 3, and a Long 3 selects 3, so both Double and
        // Long arguments are accepted.
        binder.invoke(2.9)
        assertEquals(2, spinner.selectedItemPosition)
        binder.invoke(3L)
        assertEquals(3, spinner.selectedItemPosition)
    }

    @Test
    fun kindOneIsRecordedAsSetSelectionAndEveryOtherKindAsSetText() {
        val selection = SpinnerTextBinder(null, 1)
        val text = SpinnerTextBinder(null, 0)

        assertEquals("setSelection", selection.name)
        // (I)V is JVM notation for one int parameter and a void return.
        assertEquals("setSelection(I)V", selection.signature)
        assertEquals("setText", text.name)
        assertEquals("setText(Ljava/lang/CharSequence;)V", text.signature)
    }
}
