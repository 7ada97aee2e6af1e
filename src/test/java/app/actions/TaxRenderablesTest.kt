/*
 * Checks which rows TaxRenderables.build makes from TaxDialogData: when the first value is 0.0
 * only a summary row is built, and when it is 3.0 three tax rows are built with the summary last.
 */
package app.actions

import app.jalvedor.messages.TaxRow
import app.jalvedor.messages.TaxSummaryRow
import com.evdavio.core.bus.Bus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TaxRenderablesTest {

    @Test
    fun detailRowsNeedARegistrationTaxAndTheFreeBetRowNeedsWinnings() {
        val context = RuntimeEnvironment.getApplication()

        // With 0.0 as the first value, the summary is the only row.
        val untaxed = TaxRenderables.build(context, TaxDialogData(0.0, 5.0, "GBP", 2.0, 10.0, 1.0), Bus())
        assertEquals(1, untaxed.renderables.size)
        assertTrue(untaxed.renderables[0] is TaxSummaryRow)

        // With 3.0 as the first value and 0.0 as the second, three TaxRow entries come before the
        // summary.
        val taxed = TaxRenderables.build(context, TaxDialogData(3.0, 0.0, "GBP", 2.0, 10.0, 1.0), Bus())
        assertEquals(3, taxed.renderables.filterIsInstance<TaxRow>().size)
        assertTrue(taxed.renderables.last() is TaxSummaryRow)
    }
}
