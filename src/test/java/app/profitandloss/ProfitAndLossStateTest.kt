/*
 * Binds a FilterComposables summary into ProfitAndLossState through an ActionFunctionReference to
 * its bind method, then checks the formatted labels and the offline flag.
 */
package app.profitandloss

import app.composables.ActionFunctionReference
import java.util.Locale
import models.FilterComposables
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfitAndLossStateTest {

    /**
     * Saves the default locale and switches to UK so amounts format as pounds with two decimals;
     * restore puts the saved locale back after each test.
     */
    private val locale = Locale.getDefault().also { Locale.setDefault(Locale.UK) }

    @After
    fun restore() = Locale.setDefault(locale)

    @Test
    fun theSummaryIsShownWithItsAmountsInItsCurrency() {
        val state = ProfitAndLossState()
        val bind = ActionFunctionReference(1, state, ProfitAndLossState::class.java, "bind", "bind(Lmodels/FilterComposables;)V", 0, 5)
        // The numbers 12.5, 3.0, 2.0, 1.0 and 0.0 should appear as £12.50 down to £0.00, and the
        // strings a to d in other fields, so each position in the list below pins which input
        // feeds which state field.
        val summary = FilterComposables("T", "S", 12.5, "a", 3.0, "b", 2.0, "c", 1.0, 0.0, "d", null, "GBP")

        bind(summary)
        assertEquals(listOf("T", "S", "£12.50", "£3.00", "£2.00", "£1.00", "£0.00", "d", "a", "b", "c"),
            listOf(state.title, state.subtitle, state.totalLabel, state.profitLabel, state.stakeLabel, state.currency, state.dateValue,
                state.dateLabel, state.totalValue, state.profitValue, state.stakeValue).map { it.value })
        assertEquals(false, state.isOffline.value)

        // Only dateAmount changes, to 1.0, and that alone turns isOffline on.
        bind(summary.copy(dateAmount = 1.0))
        assertEquals(true, state.isOffline.value)
    }
}
