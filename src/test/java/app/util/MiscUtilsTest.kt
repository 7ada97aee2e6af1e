/*
 * Checks two MiscUtils functions. poly1305Mac is compared with Bouncy Castle's Poly1305 under a
 * fixed 32-byte key for messages of 0, 5, 16 and 37 bytes. Poly1305 works on 16-byte blocks, so
 * these sizes cover an empty message, a partial block, one full block, and two blocks plus a
 * 5-byte remainder. getTrimmedStackTrace is checked to keep the first and last 512 frames of a
 * long trace and to return a short one unchanged.
 */
package app.util

import org.bouncycastle.crypto.macs.Poly1305
import org.bouncycastle.crypto.params.KeyParameter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertSame
import org.junit.Test

class MiscUtilsTest {

    @Test
    fun poly1305MatchesBouncyCastleForFullShortAndEmptyMessages() {
        // The key bytes are derived from their index, so both implementations get identical input
        // on every run.
        val key = ByteArray(32) { (it * 37 + 11).toByte() }
        for (size in listOf(0, 5, 16, 37)) {
            val data = ByteArray(size) { (it * 13 - 7).toByte() }
            val expected = ByteArray(16)
            // Bouncy Castle computes the 16-byte tag into expected, which is the reference for
            // that size.
            Poly1305().apply { init(KeyParameter(key)); update(data, 0, size); doFinal(expected, 0) }
            assertArrayEquals("size $size", expected, MiscUtils.poly1305Mac(key, data))
        }
    }

    @Test
    fun longStackTracesKeepTheirFirstAndLast512Frames() {
        // Frames are numbered through their method name and line, so any frame that is out of
        // place shows up in the array comparison.
        val frames = Array(3000) { StackTraceElement("C", "m$it", null, it) }
        val trimmed = MiscUtils().getTrimmedStackTrace(frames)
        // For 3000 frames the result must be indices 0 to 511 followed by 2488 to 2999, where 3000
        // − 512 = 2488, giving 1024 frames.
        assertArrayEquals(frames.copyOfRange(0, 512) + frames.copyOfRange(2488, 3000), trimmed)
        val short = frames.copyOfRange(0, 1024)
        // 1024 frames is exactly 2 × 512, so it must come back as the same array instance,
        // untouched.
        assertSame(short, MiscUtils().getTrimmedStackTrace(short))
    }
}
