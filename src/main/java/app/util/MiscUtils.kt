/*
 * Groups standalone helpers: a stack trace trimming strategy for crash reporting, and static
 * utilities for flow error handling, span de-duplication, argument checks, a Poly1305 message
 * authentication code, a console address builder, and little-endian 32-bit reads and writes. The
 * two byte helpers are called only from the Poly1305 routine, which uses them to load key and
 * block words and to store the 16-byte tag.
 */
package app.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.min

class MiscUtils : StackTraceTrimmingStrategy {

    /** Keeps the first and last 512 frames of traces longer than 1024 frames. */
    override fun getTrimmedStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        val lim = 1024
        // A trace of exactly 1024 frames or fewer is returned as the same array, not a copy.
        if (elements.size <= lim) return elements
        val trim: Array<StackTraceElement?> = arrayOfNulls(lim)
        elements.copyInto(
            destination = trim, destinationOffset = 0, startIndex = 0, endIndex = 512
        )
        // Every one of the 1024 slots is filled by the two copies, so the unchecked cast below
        // yields no null entries. For example, 3000 frames keep indices 0 to 511 and 2488 to 2999.
        elements.copyInto(
            destination = trim, destinationOffset = 512,
            startIndex = elements.size - 512, endIndex = elements.size
        )
        @Suppress("UNCHECKED_CAST")
        return trim as Array<StackTraceElement>
    }

    companion object {
        @JvmField
        var cachedFlag: Boolean? = null

        @JvmStatic
        suspend fun <T> invokeSafely(
            collector: FlowCollector<T>,
            action: suspend FlowCollector<T>.(Throwable?) -> Unit,
            cause: Throwable?
        ) {
            try {
                action(collector, cause)
            } catch (e: Throwable) {
                // Attaches the original cause to the new failure so it is not lost. The identity
                // check skips the case where action rethrows cause itself, because a throwable
                // cannot suppress itself.
                if (cause != null && cause !== e) {
                    e.addSuppressed(cause)
                }
                throw e
            }
        }

        /** Sets [span] after removing identical exclusive spans over the same range. */
        @JvmStatic
        fun getSpansUniqueNoClass(
            builder: SpannableStringBuilder,
            span: Any,
            start: Int,
            end: Int,
        ) {
            // Looks up spans by the new span's runtime class, so spans of other classes over the
            // same range are never removed.
            for (s in builder.getSpans(start, end, span.javaClass)) {
                // Only exact duplicates in start, end and exclusive flags are removed; overlapping
                // spans of the same class with other bounds or flags stay in place.
                if (builder.getSpanStart(s) == start
                    && builder.getSpanEnd(s) == end
                    && builder.getSpanFlags(s) == Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                ) {
                    builder.removeSpan(s)
                }
            }
            builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        @JvmStatic
        fun checkNonNullValue(key: Any?, value: Any?) {
            // The key is checked first, so when both are null the message reports the null key.
            if (key == null) {
                throw NullPointerException("null key in entry: null=$value")
            }
            if (value == null) {
                throw NullPointerException("null value in entry: $key=null")
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Int, name: String) {
            // Zero passes; only values below zero are rejected.
            if (value < 0) {
                throw IllegalArgumentException("$name cannot be negative but was: $value")
            }
        }

        /** Poly1305 MAC of [data] under a 32-byte [key]. */
        @JvmStatic
        fun poly1305Mac(
            key: ByteArray,
            data: ByteArray,
        ): ByteArray {
            // The first 16 key bytes form the multiplier r and the last 16 form the value s that
            // is added at the end.
            if (key.size != 32)
                throw IllegalArgumentException("The key length in bytes must be 32.")
            // Reads r as five 26-bit limbs starting at bits 0, 26, 52, 78 and 104, via byte
            // offsets 0, 3, 6, 9 and 12 shifted right by 0, 2, 4, 6 and 8. The masks also clear
            // the bits that Poly1305 clamps.
            val r0 = readUnsignedInt32(0, key) and 0x03ffffff
            val r1 = (readUnsignedInt32(3, key) shr 2) and 0x03ffff03
            val r2 = (readUnsignedInt32(6, key) shr 4) and 0x03ffc0ff
            val r3 = (readUnsignedInt32(9, key) shr 6) and 0x03f03fff
            val r4 = (readUnsignedInt32(12, key) shr 8) and 0x000fffff
            // Because 2^130 is congruent to 5 modulo p, product terms that land above limb 4 are
            // folded back using these r times 5 values.
            val s1 = r1 * 5L
            val s2 = r2 * 5L
            val s3 = r3 * 5L
            val s4 = r4 * 5L
            // The accumulator starts at zero, so empty data skips the loop and the tag equals s.
            var h0 = 0L
            var h1 = 0L
            var h2 = 0L
            var h3 = 0L
            var h4 = 0L
            var ai = 0
            // Seventeen bytes leave room for the appended 1 byte after a full 16-byte chunk.
            val block = ByteArray(17)
            while (ai < data.size) {
                val size = min(16, data.size - ai)
                data.copyInto(block, 0, ai, ai + size)
                // Marks the end of the chunk with a 1 byte and zeroes the rest. For example, a
                // 5-byte tail sets block[5] to 1 and clears bytes 6 to 16.
                block[size] = 1
                if (size != 16) {
                    block.fill(0, size + 1, 17)
                }
                val b0 = h0 + (readUnsignedInt32(0, block) and 0x03ffffff)
                val b1 = h1 + ((readUnsignedInt32(3, block) shr 2) and 0x03ffffff)
                val b2 = h2 + ((readUnsignedInt32(6, block) shr 4) and 0x03ffffff)
                val b3 = h3 + ((readUnsignedInt32(9, block) shr 6) and 0x03ffffff)
                // block[16] is 1 only for full chunks; shifting it left 24 within limb 4 places it
                // at bit 128.
                val b4 = h4 + (((readUnsignedInt32(12, block) shr 8) and 0x03ffffff) or (block[16].toLong() shl 24))
                // Computes h times r modulo p limb by limb; each d value also takes the bits of
                // the previous one above 26.
                val d0 = b4 * s1 + b3 * s2 + b2 * s3 + b1 * s4 + b0 * r0
                val d1 = b4 * s2 + b3 * s3 + b2 * s4 + b1 * r0 + b0 * r1 + (d0 shr 26)
                val d2 = b4 * s3 + b3 * s4 + b2 * r0 + b1 * r1 + b0 * r2 + (d1 shr 26)
                val d3 = b4 * s4 + b3 * r0 + b2 * r1 + b1 * r2 + b0 * r3 + (d2 shr 26)
                val d4 = b4 * r0 + b3 * r1 + b2 * r2 + b1 * r3 + b0 * r4 + (d3 shr 26)
                h4 = d4 and 0x03ffffff
                // Overflow above bit 130 is multiplied by 5 and added back into limb 0.
                val carry = (d4 shr 26) * 5L + (d0 and 0x03ffffff)
                h1 = (d1 and 0x03ffffff) + (carry shr 26)
                ai += 16
                h2 = d2 and 0x03ffffff
                h3 = d3 and 0x03ffffff
                h0 = carry and 0x03ffffff
            }
            // A final carry pass brings every limb back to 26 bits before the comparison with p.
            val c2 = h2 + (h1 shr 26)
            h2 = c2 and 0x03ffffff
            val c3 = h3 + (c2 shr 26)
            h3 = c3 and 0x03ffffff
            val c4 = h4 + (c3 shr 26)
            h4 = c4 and 0x03ffffff
            val c0 = (c4 shr 26) * 5L + h0
            h0 = c0 and 0x03ffffff
            h1 = (h1 and 0x03ffffff) + (c0 shr 26)
            // Subtract p = 2^130 - 5 when the accumulator is not below it
            val g0 = h0 + 5
            val g1 = h1 + (g0 shr 26)
            val g2 = h2 + (g1 shr 26)
            val g3 = h3 + (g2 shr 26)
            // Subtracting 1 shl 26 from the top limb removes 2^130, so g holds h + 5 - 2^130,
            // which is h - p.
            val g4 = h4 + (g3 shr 26) - (1 shl 26)
            // g4 is negative exactly when h is below p. Its sign-filled shift gives an all-ones or
            // all-zero mask that picks h or g without branching.
            val isLessThanP = g4 shr 63
            val notLessThanP = isLessThanP.inv()
            h0 = (h0 and isLessThanP) or (g0 and 0x03ffffff and notLessThanP)
            h1 = (h1 and isLessThanP) or (g1 and 0x03ffffff and notLessThanP)
            h2 = (h2 and isLessThanP) or (g2 and 0x03ffffff and notLessThanP)
            h3 = (h3 and isLessThanP) or (g3 and 0x03ffffff and notLessThanP)
            h4 = (g4 and notLessThanP) or (h4 and isLessThanP)
            // Packs the 26-bit limbs into four 32-bit words and adds s word by word with carries;
            // masking the last word makes the sum modulo 2^128.
            val accum = readUnsignedInt32(16, key) + ((h0 or (h1 shl 26)) and 0xffff_ffff)
            val accum1 = readUnsignedInt32(20, key) +
                    (((h1 shr 6) or (h2 shl 20)) and 0xffff_ffff) + (accum shr 32)
            val accum2 = readUnsignedInt32(24, key) +
                    (((h2 shr 12) or (h3 shl 14)) and 0xffff_ffff) + (accum1 shr 32)
            val accum3 = (readUnsignedInt32(28, key) +
                    (((h4 shl 8) or (h3 shr 18)) and 0xffff_ffff) + (accum2 shr 32)) and 0xffff_ffff
            val result = ByteArray(16)
            writeUnsignedInt32(result, accum and 0xffff_ffff, 0)
            writeUnsignedInt32(result, accum1 and 0xffff_ffff, 4)
            writeUnsignedInt32(result, accum2 and 0xffff_ffff, 8)
            writeUnsignedInt32(result, accum3, 12)
            return result
        }

        @JvmStatic
        fun buildPerformanceUrl(projectId: String, appId: String): String {
            // projectId and appId are inserted verbatim, and appId is prefixed with the android
            // platform marker.
            val performanceUrl = "https://console.firebase.google.com/project/" +
                    "$projectId/performance/app/android:$appId"
            return performanceUrl
        }

        /** Reads four little-endian bytes at [offset] as an unsigned value. */
        @JvmStatic
        fun readUnsignedInt32(offset: Int, bytes: ByteArray): Long {
            // Masking with 0xff undoes sign extension of negative bytes. For example, bytes 01 02
            // 03 04 give 0x04030201; offset + 3 must be inside the array.
            val one = bytes[offset].toLong() and 0xff
            val two = bytes[offset + 1].toLong() and 0xff
            val three = bytes[offset + 2].toLong() and 0xff
            val four = bytes[offset + 3].toLong() and 0xff
            val accum: Long = 0L or (one or (two shl 8) or (three shl 16) or (four shl 24))
            return accum and 0xffff_ffff
        }

        /** Writes the low four bytes of [num] little-endian at [offset]. */
        @JvmStatic
        fun writeUnsignedInt32(bytes: ByteArray, num: Long, offset: Int) {
            var newNum = num
            // Only the low 32 bits are written, and anything higher is dropped. For example,
            // 0x04030201 is written as 01 02 03 04.
            repeat(4) {
                bytes[offset + it] = (newNum and 0xff).toByte()
                newNum = newNum shr 8
            }
        }

        @JvmStatic
        fun checkLineRange(minLines: Int, maxLines: Int) {
            // Both limits must be at least 1. For example, minLines 2 with maxLines 1 passes this
            // check but fails the next.
            require(minLines > 0 && maxLines > 0) { "both minLines $minLines and maxLines $maxLines must be greater than zero" }
            require(minLines <= maxLines) { "minLines $minLines must be less than or equal to maxLines $maxLines" }
        }
    }
}
