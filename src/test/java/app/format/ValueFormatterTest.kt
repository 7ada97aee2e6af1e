/*
 * Checks ValueFormatter's money formatting, which falls back to a given text for tiny amounts, and
 * its replacement of numbers in one text by the first number found in another.
 */
package app.format

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

class ValueFormatterTest {

    @Test
    fun aValueBelowHalfACentIsNotApplicableAndOthersAreMoney() {
        val locale = Locale.getDefault()
        // The UK default locale fixes the pound sign and the decimal point, and the previous
        // default is restored in finally.
        Locale.setDefault(Locale.UK)
        try {
            // 0.004 is under half a cent (0.005), so the fallback text is returned.
            assertEquals("N/A", ValueFormatter.formatValue("GBP", 0.004, "N/A"))
            assertEquals("£2.50", ValueFormatter.formatValue("GBP", 2.5, "N/A"))
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun theFirstNumberOfTheNewTextReplacesEveryNumberOfTheOld() {
        // 5, the first number of the new text, replaces both 1 and 2.
        assertEquals("Bet 5 to win 5", ValueFormatter.replaceFirstNumber("Bet 1 to win 2", "stake 5 now", false))
        // A null old text gives an empty string.
        assertEquals("", ValueFormatter.replaceFirstNumber(null, "stake 5", false))
        // When the new text has no number, the old text comes back unchanged.
        assertEquals("kept", ValueFormatter.replaceFirstNumber("kept", "no number", true))
    }
}
