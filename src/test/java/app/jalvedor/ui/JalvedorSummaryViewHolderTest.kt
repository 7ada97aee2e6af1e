/*
 * Binds a default SummaryItem through JalvedorSummaryViewHolder and inspects the returns text as a
 * Spanned, checking both its wording and where its bold styling falls.
 */
package app.jalvedor.ui

import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import app.jalvedor.binding.SummaryBinding
import app.jalvedor.items.SummaryItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JalvedorSummaryViewHolderTest {

    @Test
    fun theSummaryShowsNoReturnsYetWithItsLabelsInBold() {
        val binding = SummaryBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        // A SummaryItem built with no arguments has no returns value, which the holder shows as
        // "N/A".
        JalvedorSummaryViewHolder(binding.root).onBindView(SummaryItem())

        val returns = binding.returnsText.text as Spanned
        assertEquals("Possible returns: N/A", returns.toString())
        // single() fails unless exactly one StyleSpan exists. The next assert pins that span to
        // the label, from the start up to the end of "Possible returns: ", leaving the value
        // unstyled.
        val bold = returns.getSpans(0, returns.length, StyleSpan::class.java).single()
        assertEquals(0 to "Possible returns: ".length, returns.getSpanStart(bold) to returns.getSpanEnd(bold))
    }
}
