/*
 * Checks OddConverter's shared selected odds type. Fractional leaves odds strings as they are,
 * while decimal turns them into two-place decimals, with "EVS" giving 2.00 and "SP" passing
 * through. The setting is reset to fractional after each test because it is global state.
 */
package com.evdavio.feature.oddconverter.domain

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class OddConverterTest {
    @After
    fun reset() {
        OddConverter.selectedOddsTypeId = OddsType.FRACTIONAL.id
    }

    @Test
    fun fractionalSettingKeepsDisplayValue() {
        OddConverter.selectedOddsTypeId = OddsType.fromSerialNumber(0).id
        assertEquals("5/2", OddConverter.convert("5/2"))
        assertEquals("5/2", OddConverter.formatOdds(3.5, "5/2"))
    }

    @Test
    fun decimalSettingConvertsFractions() {
        OddConverter.selectedOddsTypeId = OddsType.fromSerialNumber(1).id
        // 5/2 converts as 5 / 2 + 1 = 3.5, formatted "3.50"; 1/3 gives 1.333…, shown as "1.33".
        assertEquals("3.50", OddConverter.convert("5/2"))
        assertEquals("2.00", OddConverter.convert("EVS"))
        assertEquals("1.33", OddConverter.convert("1/3"))
        assertEquals("SP", OddConverter.convert("SP"))
        // formatOdds is expected to give the same decimal as converting the fraction.
        assertEquals("3.50", OddConverter.formatOdds(3.5, "5/2"))
    }
}
