/*
 * Checks that digitsPattern is the pattern with only the declared delimiter removed, and that copy
 * derives it again. For example, dd.MM.yyyy keeps its dots under '/' but becomes ddMMyyyy under
 * '.'.
 */
package app.signup.ui

import org.junit.Assert.assertEquals
import org.junit.Test

class DateInputFormatTest {

    @Test
    fun digitsPatternDropsEveryDelimiterFromThePattern() {
        assertEquals("ddMMyyyy", DateInputFormat("dd/MM/yyyy", '/').digitsPattern)
    }

    @Test
    fun onlyTheDeclaredDelimiterIsRemovedAndCopyRecomputesIt() {
        val dotted = DateInputFormat("dd.MM.yyyy", '/')
        assertEquals("dd.MM.yyyy", dotted.digitsPattern)
        assertEquals("ddMMyyyy", dotted.copy(delimiter = '.').digitsPattern)
    }
}
