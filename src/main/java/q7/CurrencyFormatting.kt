package q7

import currency.CurrencyFormatter

/** This amount as money in the currency of [currencyIsoCode] ("EUR" gives "€10.00"). */
fun Double.formatCurrency(currencyIsoCode: String): String = CurrencyFormatter.format(this, currencyIsoCode)
