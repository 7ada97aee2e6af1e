package fg

import Rf.CurrencyBinding
import Yf.CurrencyAmountModel
import q7.formatCurrency

class CurrencyAmountViewHolder(
	binding: CurrencyBinding,
	val currencyIsoCode: String,
) : BindingViewHolder<CurrencyAmountModel, CurrencyBinding>(binding) {

	override fun bind(model: CurrencyAmountModel) {
		binding.labelText.text = model.label
		// The amount is formatted with this holder's ISO code, then placed into a string resource.
		binding.amountText.text = itemView.context.getString(2132084531, model.amount.formatCurrency(currencyIsoCode))
	}
}
