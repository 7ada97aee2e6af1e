package currency

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/** Money as the user reads it: the amount in the device's locale, with the account currency's sign. */
object CurrencyFormatter {

    /** [code] is an ISO 4217 code ("GBP"); without one the locale's own currency is shown. */
    @JvmStatic
    fun format(value: Double, code: String?): String {
        val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
        if (!code.isNullOrEmpty()) format.currency = Currency.getInstance(code)
        return format.format(value)
    }

    /** The same with [fractionDigits] digits after the point (0: whole amounts). */
    @JvmStatic
    fun format(value: Double, code: String?, fractionDigits: Int): String {
        val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
        if (!code.isNullOrEmpty()) format.currency = Currency.getInstance(code)
        format.minimumFractionDigits = fractionDigits
        format.maximumFractionDigits = fractionDigits
        return format.format(value)
    }

    /** [amount] in [currency], as [format] (value, code) gives it. */
    @JvmStatic
    fun format(currency: String?, amount: Double): String = format(amount, currency)
}
