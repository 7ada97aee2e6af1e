/*
 * Checks two CommonUtils helpers: reading the PCR base from a transport stream packet held in a
 * ParsableByteArray, and a lenient message formatter.
 */
package app.di.factories2

import androidx.media3.common.util.ParsableByteArray
import org.junit.Assert.assertEquals
import org.junit.Test

class CommonUtilsTest {
    // Header 0x47010030: PID 0x100, adaptation field present; adaptation length 7, PCR flag set.
    private fun packet(vararg pcr: Int) =
        ParsableByteArray(byteArrayOf(0x47, 0x01, 0x00, 0x30, 7, 0x10) + pcr.map { it.toByte() }.toByteArray())

    @Test
    fun readsThePcrBaseOfTheWantedPidAndNothingElse() {
        // The PCR base is the first four PCR bytes shifted left one bit plus the top bit of the
        // fifth byte: 1 * 2 + 1 = 3.
        assertEquals(3L, CommonUtils.readPcrTimestamp(packet(0, 0, 0, 1, 0x80, 0), 0, 0x100))
        // For PID 0x101 the packet does not match, so the result is Long.MIN_VALUE + 1, which is
        // media3's C.TIME_UNSET.
        assertEquals(-9223372036854775807L, CommonUtils.readPcrTimestamp(packet(0, 0, 0, 1, 0x80, 0), 0, 0x101))
    }

    @Test
    fun lenientFormatFillsPlaceholdersInOrderAndBracketsTheRest() {
        // The single placeholder takes 1, and the leftover arguments 2 and null are appended in
        // brackets, with null written out as null.
        assertEquals("a=1 [2, null]", CommonUtils.formatMessage("a=%s", 1, 2, null))
        // Once the arguments run out, the remaining %s stays in the text as written.
        assertEquals("1 and %s", CommonUtils.formatMessage("%s and %s", 1))
    }
}
