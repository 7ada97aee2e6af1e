/*
 * Checks that ColorsNotSetProvider returns Unit for kind 0. Kinds 1, 2 and -1 each throw
 * IllegalStateException with the same no-colors message.
 */
package app.compose.lambdas

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class ColorsNotSetProviderTest {

    @Test
    fun kindZeroReturnsUnit() {
        assertSame(Unit, ColorsNotSetProvider(0).invoke())
    }

    @Test
    fun everyOtherKindThrowsThatNoColorsHaveBeenSet() {
        for (kind in listOf(1, 2, -1)) {
            val error = assertThrows(IllegalStateException::class.java) { ColorsNotSetProvider(kind).invoke() }
            assertEquals("No BvFilledButtonColors has been set", error.message)
        }
    }
}
