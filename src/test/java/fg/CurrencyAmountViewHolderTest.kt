/*
 * Checks, under a British English locale, that a currency amount row shows the model's label
 * unchanged and formats its number as money in the currency given to the holder, not in the
 * locale's own currency.
 */
package fg

import Rf.CurrencyBinding
import Yf.CurrencyAmountModel
import android.view.LayoutInflater
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** My bets' money row: its label, and the amount as money in the holder's currency. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class CurrencyAmountViewHolderTest {

    @Test
    fun theRowShowsItsLabelAndTheAmountInTheAccountsCurrency() {
        val binding = CurrencyBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        val holder = CurrencyAmountViewHolder(binding, "EUR")

        holder.bind(CurrencyAmountModel("Total stake", 12.5))

        assertEquals("Total stake", binding.labelText.text.toString())
        // 12.5 in EUR under en-GB becomes "€12.50": the euro sign comes from the holder's currency
        // and there are always two decimal places.
        assertEquals("€12.50", binding.amountText.text.toString())
    }
}
