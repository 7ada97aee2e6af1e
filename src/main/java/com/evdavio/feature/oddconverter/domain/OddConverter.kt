package com.evdavio.feature.oddconverter.domain

import java.math.RoundingMode
import java.util.Locale

/**
 * Shows prices in the odds format the user picked in settings. Prices arrive as a fractional
 * display value ("5/2", "EVS") and a decimal value (3.5).
 */
object OddConverter {
    @JvmStatic
    var selectedOddsTypeId: Int = OddsType.FRACTIONAL.id

    private val isDecimal: Boolean
        get() = OddsType.fromId(selectedOddsTypeId) == OddsType.DECIMAL

    /** A fractional display value in the selected format; anything that is not a fraction stays. */
    @JvmStatic
    fun convert(displayValue: String): String {
        if (!isDecimal) return displayValue
        return fractionToDecimal(displayValue)?.asDecimalOddFormattedString() ?: displayValue
    }

    @JvmStatic
    fun convertOdds(displayValue: String?): String? = displayValue?.let { convert(it) }

    /** The decimal value in the decimal format, else the display value (or the decimal if none). */
    @JvmStatic
    fun formatOdds(decimalValue: Double, displayValue: String?): String =
        if (isDecimal || displayValue.isNullOrBlank()) decimalValue.asDecimalOddFormattedString() else displayValue

    /** Two decimal places, half up, with a dot whatever the locale. */
    fun Double.asDecimalOddFormattedString(): String =
        String.format(Locale.US, "%.2f", toBigDecimal().setScale(2, RoundingMode.HALF_UP))

    /** A decimal price held as text, in the same format; text that is not a number stays as it is. */
    fun String.asDecimalOddFormattedString(): String = toDoubleOrNull()?.asDecimalOddFormattedString() ?: this

    /** The decimal value of a fractional price ("5/2" is 3.5, evens 2.0); null for anything else. */
    fun fractionToDecimal(value: String): Double? {
        if (value.trim().equals("EVS", true) || value.trim().equals("evens", true)) return 2.0
        val parts = value.split('/')
        if (parts.size != 2) return null
        val numerator = parts[0].trim().toDoubleOrNull() ?: return null
        val denominator = parts[1].trim().toDoubleOrNull() ?: return null
        if (denominator == 0.0) return null
        return numerator / denominator + 1
    }
}
