/*
 * Reads role colours from two ContentColors variants during composition and compares them with
 * DarkPalette. The disabled variant gives textDisabled for text and placeholder but textSecondary
 * for the label. The error variant gives error for text but textSecondary for supporting text.
 */
package app.textfield

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import theme.DarkPalette

@RunWith(RobolectricTestRunner::class)
class ContentColorsTest {
    @Test
    fun aVariantOverridesOnlyItsOwnRolesAndKeepsTheDefaultsForTheRest() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val read = mutableListOf<Long>()
        activity.setContent {
            val disabled = ContentColors.DisabledContentColors
            read += disabled.textColor(currentComposer)
            read += disabled.labelColor(currentComposer)
            read += disabled.placeholderColor(currentComposer)
            read += ContentColors.ErrorContentColors.textColor(currentComposer)
            read += ContentColors.ErrorContentColors.supportingColor(currentComposer)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val p = DarkPalette
        // Only the first five reads are compared, so any further composition passes do not change
        // the check.
        assertEquals(listOf(p.textDisabled, p.textSecondary, p.textDisabled, p.error, p.textSecondary).map { it.value.toLong() }, read.take(5))
    }
}
