/*
 * Checks applyToggleStyle, a ToggleButton extension that styles a title TextView from the toggle's
 * state. With the toggle disabled, unchecked gives alpha 0.3 and one colour, while checked gives
 * full alpha and another colour.
 */
package app.ui.adapters

import android.widget.TextView
import android.widget.ToggleButton
import app.ui.adapters.ToggleTitleStyler.applyToggleStyle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ToggleTitleStylerTest {

    @Test
    fun onlyAnUncheckedDisabledToggleFadesItsTitle() {
        val context = RuntimeEnvironment.getApplication()
        // The toggle stays disabled throughout, so only isChecked varies between the two checks.
        val toggle = ToggleButton(context).apply { isEnabled = false }
        val title = TextView(context)

        toggle.isChecked = false
        toggle.applyToggleStyle(title)
        assertEquals(0.3f, title.alpha, 0f)
        assertEquals(context.getColor(2131107555), title.currentTextColor)

        toggle.isChecked = true
        toggle.applyToggleStyle(title)
        assertEquals(1f, title.alpha, 0f)
        assertEquals(context.getColor(2131107553), title.currentTextColor)
    }
}
