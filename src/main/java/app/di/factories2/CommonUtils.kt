/*
 * Gathers unrelated static helpers next to a small ProcessingHook whose value depends on a kind
 * code: epoch conversion, caller inspection, a last-element lookup, a 2xx status check, an MPEG
 * transport-stream PCR reader, a list range remover and a lenient %s formatter. The helpers share
 * no state and need no call order.
 */
package app.di.factories2

import upload.ProcessingHook

import collections.ListAccess

import com.google.common.base.Predicate

import androidx.media3.common.util.ParsableByteArray

import com.google.android.gms.internal.measurement.zzow
import com.google.android.gms.internal.measurement.zzrf
import com.google.android.gms.internal.measurement.zzrw

import java.io.Serializable
import java.util.Date
import java.util.NoSuchElementException
import java.util.logging.Level
import java.util.logging.Logger

class CommonUtils(val kind: Int) : ProcessingHook {
    /**
     * Kinds 2 and 3 narrow their result to Int; every other kind returns zzrw.zzd() unchanged.
     */
    override fun getValue(): Any = when (kind) {
        2 -> zzow.zzu().toInt()
        3 -> zzrf.zze().toInt()
        else -> zzrw.zzd()
    }

    companion object {
        // Shifts Unix seconds to the 1904-01-01 epoch.
        @JvmStatic
        fun toQuickTimeSeconds(d: Date): Long = d.time / 1000L + 2082844800L

        @JvmStatic
        fun logCaller(s: Serializable?) {
            inspectCaller()
            // Kotlin's toString on a null Serializable yields the text null instead of throwing;
            // both results are discarded.
            s.toString()
            inspectCaller()
            s.toString()
        }

        @JvmStatic
        fun last(iterable: Iterable<*>): Any? {
            // Lists get an explicit empty check and then go to ListAccess.fromEnd with offset 1;
            // other iterables are walked to the end, and an empty one throws
            // NoSuchElementException from its first next().
            if (iterable is List<*>) {
                if (iterable.isEmpty()) throw NoSuchElementException()
                return ListAccess.fromEnd(1, iterable)
            }
            val iterator = iterable.iterator()
            var next: Any?
            do {
                next = iterator.next()
            } while (iterator.hasNext())
            return next
        }

        // Reads the calling frame's method, class and line; the values are not used.
        @JvmStatic
        fun inspectCaller() {
            val stackTrace = Throwable().stackTrace
            // Index 2 needs at least three frames or an ArrayIndexOutOfBoundsException is thrown;
            // a class name without a dot is kept whole because lastIndexOf gives -1.
            stackTrace[2].methodName
            val className = stackTrace[2].className
            stackTrace[2].lineNumber
            className.substring(className.lastIndexOf('.') + 1)
        }

        @JvmStatic
        fun isSuccessCode(i: Int): Boolean = i / 100 == 2

        /**
         * Reads a four-byte transport-stream header at offset i and returns the 33-bit PCR base,
         * or the sentinel -9223372036854775807 when fewer than 5 bytes remain, the error bit is
         * set, the PID differs, or no PCR is present.
         */
        @JvmStatic
        fun readPcrTimestamp(buffer: ParsableByteArray, i: Int, pid: Int): Long {
            buffer.setPosition(i)
            if (buffer.bytesLeft() < 5) return -9223372036854775807L
            val header = buffer.readInt()
            if ((header and 0x800000) != 0) return -9223372036854775807L
            if (((header and 0x1fff00) shr 8) != pid) return -9223372036854775807L
            // Each readUnsignedByte advances the position, so the order matters: the
            // adaptation-field bit 0x20, then a length byte of at least 7, then a flags byte with
            // 0x10 set.
            if ((header and 0x20) != 0 && buffer.readUnsignedByte() >= 7 && buffer.bytesLeft() >= 7 && (buffer.readUnsignedByte() and 0x10) == 16) {
                val bytes = ByteArray(6)
                buffer.readBytes(bytes, 0, 6)
                // The 33 bits span the first four bytes plus the top bit of the fifth; bytes 00 00
                // 00 01 80 give (1 shl 1) or (0x80 shr 7) = 3. The sixth byte is read but not
                // used.
                return ((bytes[0].toLong() and 0xff) shl 25) or
                        ((bytes[1].toLong() and 0xff) shl 17) or
                        ((bytes[2].toLong() and 0xff) shl 9) or
                        ((bytes[3].toLong() and 0xff) shl 1) or
                        ((bytes[4].toLong() and 0xff) shr 7)
            }
            return -9223372036854775807L
        }

        /**
         * Walks backwards from the last index down to to + 1 removing predicate matches, then
         * removes every element from to - 1 down to from untested; index to is kept. Going
         * backwards keeps lower indices valid, e.g. [a,b,c,d,e], from 1, to 3, matching e gives
         * [a,d].
         */
        @JvmStatic
        fun removeMatchingInRange(range: MutableList<Any?>, matching: Predicate<Any?>, from: Int, to: Int) {
            var end = range.size
            var idx1 = to
            var idx2 = end - 1
            while (idx2 > idx1) {
                if (matching.apply(range[idx2])) {
                    range.removeAt(idx2)
                }
                idx2--
            }
            var idx3 = idx1 - 1
            idx2 = from
            while (idx3 >= idx2) {
                range.removeAt(idx3)
                idx3--
            }
        }

        /**
         * Fills each %s in order with an argument's text; surplus arguments are appended in
         * brackets and surplus placeholders stay literal, so ("x %s", 1, 2) gives "x 1 [2]" and
         * ("%s %s", 1) gives "1 %s".
         */
        @JvmStatic
        fun formatMessage(template: String, vararg args: Any?): String {
            @Suppress("UNCHECKED_CAST")
            val objects = args as Array<Any?>
            var k = 0
            while (true) {
                if (k >= objects.size) break
                val obj = objects[k]
                if (obj == null) {
                    objects[k] = "null"
                } else {
                    // A throwing toString is logged as a warning and replaced by
                    // <class@identityHash threw ExceptionClass>, so one bad argument does not
                    // abort the format.
                    try {
                        objects[k] = obj.toString()
                    } catch (ex: Exception) {
                        val className = obj.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(obj))
                        Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                                "Exception during lenientFormat for " + className, ex)
                        objects[k] = "<" + className + " threw " + ex.javaClass.name + ">"
                    }
                }
                k++
            }
            val sb = StringBuilder(template.length + objects.size * 16)
            var from = 0
            var j = 0
            while (j < objects.size) {
                val indexOf = template.indexOf("%s", from)
                if (indexOf != -1) {
                    sb.append(template, from, indexOf)
                    sb.append(objects[j])
                    from = indexOf + 2
                    j++
                } else {
                    break
                }
            }
            sb.append(template, from, template.length)
            if (j < objects.size) {
                sb.append(" [")
                sb.append(objects[j])
                for (i in j + 1 until objects.size) {
                    sb.append(", ")
                    sb.append(objects[i])
                }
                sb.append(']')
            }
            return sb.toString()
        }
    }
}
