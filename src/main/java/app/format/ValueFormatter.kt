/*
 * Formats amounts for display, with fallback text for non-positive amounts, and swaps numbers in
 * one string for the first number found in another.
 */
package app.format

import currency.CurrencyFormatter
import numbers.MathUtils

object ValueFormatter {
    fun formatValue(code: String?, value: Double, notApplicableString: String): String {
        // The value is scaled to cents, rounded by MathUtils.round, then scaled back, so an amount
        // that rounds to zero cents shows notApplicableString.
        return if (MathUtils.round(value * 100) / 100.0 <= 0.00) {
            notApplicableString
        } else {
            CurrencyFormatter.format(value, code)
        }
    }

    fun replaceFirstNumber(value: String?, newText: String, startWithDefault: Boolean): String {
        // Matches signed numbers with separators, but not ones adjoining word characters or
        // colons; neither part of "12:30" matches.
        val numbers = "(?<![:\\w)])[+-]?\\d+[+-.,0-9]*(?![:\\w])".toRegex()
        val number = numbers.find(newText)?.value
        return if (number != null) {
            // Replaces every match, not only the first: "Bet 5.00" with newText "Stake 10.50"
            // gives "Bet 10.50".
            value?.replace(numbers, number) ?: if (startWithDefault) newText else ""
        } else {
            value ?: ""
        }
    }
}
