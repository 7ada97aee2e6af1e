/*
 * Binds a labelled amount row, formatting the amount with the ISO currency code given at
 * construction.
 */
package fg

import Rf.CurrencyBinding
import Yf.CurrencyAmountModel
import com.evdavio.bettingapp.R
import q7.formatCurrency

class CurrencyAmountViewHolder(
	binding: CurrencyBinding,
	val currencyIsoCode: String,
) : BindingViewHolder<CurrencyAmountModel, CurrencyBinding>(binding) {

	override fun bind(model: CurrencyAmountModel) {
		binding.labelText.text = model.label
		// The amount is formatted in the holder's currency, then wrapped in a localized template
		// string.
		binding.amountText.text = itemView.context.getString(R.string.placed_bets_currency_amount, model.amount.formatCurrency(currencyIsoCode))
	}
}
