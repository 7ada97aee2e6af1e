/*
 * Calls StakeAndObbeVikEditor.onEditorAction through EditorActionFunction, bound the way the view
 * model binds it, with a response, a category index, a period index and the typed amount. The
 * tests check the returned Notification together with the state the call leaves on the editor: the
 * error text, the icon, the summary and whether confirm is enabled.
 */
package com.evdavio.feature.obrevo.ui.viewmodels

import com.evdavio.feature.obrevo.R
import com.evdavio.feature.obrevo.domain.interactors.StakeAndObbeVikInteractor.Category
import com.evdavio.feature.obrevo.domain.interactors.StakeAndObbeVikInteractor.LimitTexts
import com.evdavio.feature.obrevo.domain.interactors.StakeAndObbeVikInteractor.LimitsResponse
import com.evdavio.feature.obrevo.domain.interactors.StakeAndObbeVikInteractor.Period
import com.evdavio.feature.obrevo.domain.interactors.StakeAndObbeVikInteractor.SetLimitsRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditorActionFunctionTest {
    /**
     * With the currency set to GBP, amounts in messages read "GBP 5".
     */
    private val editor = StakeAndObbeVikEditor().apply { currency = "GBP" }
    /**
     * Only the limit template "Limit %{value}" matters in these tests; the summary is built from
     * it.
     */
    private val texts = LimitTexts("t", "s", "d", "h", "Limit %{value}", "default info")

    /**
     * One category, "stake", with one period, "day", allowing 5.0 to 100.0 and using the given
     * minimum and maximum templates. limitEnabled is the only field the tests vary.
     */
    private fun response(limitEnabled: Boolean = true) = LimitsResponse(
        listOf(Category("stake", "Stake", listOf(
            Period("day", "per day", 5.0, 100.0, limitEnabled, null, "Minimum %{value}", "Maximum %{value}", null)), emptyList())),
        texts, "GBP")

    // As the view model binds it to its editor.
    private val onEditorAction = EditorActionFunction(4, editor, StakeAndObbeVikEditor::class.java, "onEditorAction",
        "onEditorAction(Lcom/evdavio/feature/obrevo/domain/interactors/StakeAndObbeVikInteractor\$LimitsResponse;IILjava/lang/String;)Lio/reactivex/Notification;", 0)

    @Test
    fun anAmountBelowTheMinimumIsRefusedWithTheMinimumMessage() {
        // "3" is below the minimum of 5, so the call returns an error notification and fills the
        // minimum template with "GBP 5".
        val result = onEditorAction(response(), 0, 0, "3")

        assertTrue(result.isOnError)
        assertEquals("Minimum GBP 5", editor.errorText.value)
        assertEquals(R.drawable.ic_obrevo_exclamation, editor.amountIcon.value)
        assertFalse(editor.isConfirmEnabled.value!!)

        // "150" is above the maximum of 100, so the message switches to the maximum template.
        val above = onEditorAction(response(), 0, 0, "150")
        assertTrue(above.isOnError)
        assertEquals("Maximum GBP 100", editor.errorText.value)
    }

    @Test
    fun anAmountInRangeGivesTheRequestAndTheSummary() {
        val result = onEditorAction(response(), 0, 0, "50")

        // The request carries the category id, the period id and the amount parsed as 50.0.
        assertEquals(SetLimitsRequest("stake", "day", 50.0), result.value)
        // The summary fills the limit template with "GBP 50" and then adds the period's
        // description.
        assertEquals("Limit GBP 50 per day", editor.summaryText.value)
        // A valid amount clears the error to an empty string rather than to null.
        assertEquals("", editor.errorText.value)
        assertTrue(editor.isConfirmEnabled.value!!)

        // No period picked yet (-1): nothing to send.
        assertTrue(onEditorAction(response(), 0, -1, "50").isOnError)
        // A period without an amount takes an empty entry.
        val noAmount = onEditorAction(response(limitEnabled = false), 0, 0, "")
        // With limitEnabled false, an empty entry still succeeds, with a null amount.
        assertEquals(null, noAmount.value!!.amount)
        assertTrue(editor.isAmountEmpty.value!!)
    }
}
