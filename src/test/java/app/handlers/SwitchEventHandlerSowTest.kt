/*
 * Checks that the SOW handler, built with params holding one entered item and the number 9, moves
 * content from the ADDITIONAL step back to MAIN. It fills an existing additional-items block with
 * the entered items while keeping the block's title and limit, and it leaves a null block null.
 */
package app.handlers

import com.evdavio.feature.sow.ui.AdditionalItems
import com.evdavio.feature.sow.ui.SowBody.SowContent
import com.evdavio.feature.sow.ui.SowField
import com.evdavio.feature.sow.ui.SowPageUiState
import com.evdavio.feature.sow.ui.SowParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SwitchEventHandlerSowTest {

    @Test
    fun theEnteredExtraIncomesFillThePagesBlockAndTheFormGoesBackToTheMainStep() {
        val entered = AdditionalItems.AdditionalItem(amount = SowField(value = "1200"))
        val merge = SwitchEventHandler(SowParams(listOf(entered)), 9)
        val content = SowContent(kind = SowPageUiState.ADDITIONAL, additionalItems = AdditionalItems(title = "Other income", maxItems = 3))

        // The handler is applied as a function to the content, and the result is cast back to
        // SowContent, so a different body type would fail the cast.
        val merged = merge(content) as SowContent
        assertEquals(SowPageUiState.MAIN, merged.kind)
        assertEquals(AdditionalItems(title = "Other income", maxItems = 3, items = listOf(entered)), merged.additionalItems)

        // Second pass with no block: the step still becomes MAIN, so the step change does not
        // depend on a block being present.
        val none = merge(content.copy(additionalItems = null)) as SowContent
        assertEquals(SowPageUiState.MAIN, none.kind)
        assertNull(none.additionalItems)
    }
}
