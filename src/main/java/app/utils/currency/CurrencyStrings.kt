package app.utils.currency

import currency.CurrencyFormatter

/** This amount in the currency of [code], as [CurrencyFormatter] writes it. */
fun Double.toCurrencyString(code: String?): String = CurrencyFormatter.format(this, code)
