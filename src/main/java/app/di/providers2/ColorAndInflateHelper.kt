/*
 * Combines unrelated helpers. getValue returns a flag or count read from static suppliers, chosen
 * by id. buildInflateTable fills an int lookup table for decoding prefix codes from per-symbol
 * code lengths. Small utilities pack floats, format colors and compare values. The table builder
 * sorts symbols by code length, writes root entries for codes up to rootBits, then appends
 * second-level tables after the root for longer codes.
 */
package app.di.providers2

import android.graphics.Color
import com.google.android.gms.internal.measurement.MeasurementFlags
import com.google.android.gms.internal.measurement.MeasurementFlagsSupplier
import com.google.android.gms.internal.measurement.SessionFlags
import com.google.android.gms.internal.measurement.SessionFlagsSupplier
import upload.ProcessingHook
import java.util.Locale

class ColorAndInflateHelper(
    @JvmField val id: Int
) : ProcessingHook {

    override fun getValue(): Any {
        // Ids 4 and 5 return the supplier values unchanged; every other id reads maxCount and
        // narrows it to Int.
        return when (id) {
            4 -> (SessionFlagsSupplier.instance.get() as SessionFlags).flagValue()
            5 -> (MeasurementFlagsSupplier.instance.get() as MeasurementFlags).configValue()
            else -> (MeasurementFlagsSupplier.instance.get() as MeasurementFlags).maxCount().toInt()
        }
    }

    companion object {
        @JvmField
        var instance: ColorAndInflateHelper? = null

        /**
         * Each entry packs a bit count in the high 16 bits and a symbol or sub-table distance in
         * the low bits. Code lengths must be 0 to 15, and table must have room from tableOffset
         * for the root and all sub-tables.
         */
        @JvmStatic
        fun buildInflateTable(tableOffset: Int, table: IntArray, rootBits: Int, codeCount: Int, codeLengths: IntArray) {
            val symbols = IntArray(codeCount)
            val countBits = IntArray(16)
            val offsets = IntArray(16)
            var symbol = 0

            // Count the number of codes of each length
            for (code in 0 until codeCount) {
                countBits[codeLengths[code]]++
            }

            // Determine the start offset of each code length in the symbol array
            offsets[1] = 0
            for (length in 1 until 15) {
                offsets[length + 1] = offsets[length] + countBits[length]
            }

            // Sort the symbols with non-empty codes by code length
            for (code in 0 until codeCount) {
                val length = codeLengths[code]
                if (length != 0) {
                    // Afterwards offsets[15] has moved past every length-15 symbol, so it equals
                    // the count of symbols with a non-zero length.
                    symbols[offsets[length]++] = code
                }
            }

            var tableSize = 1 shl rootBits

            // A single code: every root entry points to the same symbol
            if (offsets[15] == 1) {
                for (currentOffset in 0 until tableSize) {
                    table[tableOffset + currentOffset] = symbols[0]
                }
                return
            }

            var subStep = 2
            var step = 2
            var key = 0
            var length = 1

            // Fill the root table with codes not longer than rootBits
            while (length <= rootBits) {
                while (countBits[length] > 0) {
                    val base = tableOffset + key
                    val entry = (length shl 16) or symbols[symbol++]
                    var currentOffset = tableSize
                    // Keys are bit-reversed, so a code repeats every step entries: with rootBits
                    // 2, a length-1 code at key 0 and step 2 fills entries 2 and 0.
                    do {
                        currentOffset -= step
                        table[base + currentOffset] = entry
                    } while (currentOffset > 0)

                    // Advance the bit-reversed key
                    var bit = 1 shl (length - 1)
                    while ((key and bit) != 0) {
                        bit = bit shr 1
                    }
                    // For length 2 this turns key 0 into 2, then 2 into 1, then 1 into 3.
                    key = (key and (bit - 1)) + bit
                    countBits[length]--
                }
                length++
                step = step shl 1
            }

            // Fill the second-level tables with the longer codes
            val mask = tableSize - 1
            var lowKey = -1
            var currentTable = tableOffset
            length = rootBits + 1
            while (length <= 15) {
                while (countBits[length] > 0) {
                    val index = key and mask
                    // A new value in the low rootBits bits of key opens a new sub-table directly
                    // after the previous one.
                    if (index != lowKey) {
                        currentTable += tableSize
                        var left = 1 shl (length - rootBits)
                        var subLength = length
                        // Grows the sub-table from 2^(length-rootBits) slots, subtracting the
                        // codes of each length and doubling the rest until all codes under this
                        // root prefix fit.
                        while (subLength < 15) {
                            val remaining = left - countBits[subLength]
                            if (remaining <= 0) {
                                break
                            }
                            subLength++
                            left = remaining shl 1
                        }
                        val subBits = subLength - rootBits
                        tableSize = 1 shl subBits
                        // The distance is counted from this root entry's own slot, not from
                        // tableOffset.
                        table[tableOffset + index] = ((subBits + rootBits) shl 16) or (currentTable - tableOffset - index)
                    }
                    val base = currentTable + (key shr rootBits)
                    val entry = ((length - rootBits) shl 16) or symbols[symbol++]
                    var currentOffset = tableSize
                    do {
                        currentOffset -= subStep
                        table[base + currentOffset] = entry
                    } while (currentOffset > 0)

                    var bit = 1 shl (length - 1)
                    while ((key and bit) != 0) {
                        bit = bit shr 1
                    }
                    key = ((bit - 1) and key) + bit
                    countBits[length]--
                    lowKey = index
                }
                length++
                subStep = subStep shl 1
            }
        }

        @JvmStatic
        fun packFloatPair(value1: Float, value2: Float): Long {
            val v1 = value1.toRawBits().toLong()
            val v2 = value2.toRawBits().toLong()
            // value1's raw bits fill the high half; the mask keeps a negative int, such as the
            // bits of -1f, from sign-extending over them.
            val res = v1 shl 32 or (v2 and 0xffffffffL)
            return res
        }

        @JvmStatic
        fun toRgbaString(color: Int): String {
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)
            val floatAlpha = Color.alpha(color) / 255.0
            // Locale.US keeps the decimal point a dot; 0x80FF0000 gives rgba(255,0,0,0.502), since
            // 128/255 rounds to 0.502.
            return java.lang.String.format(
                Locale.US,
                "rgba(%d,%d,%d,%.3f)",
                red,
                green,
                blue,
                floatAlpha,
            )
        }

        @JvmStatic
        fun equalsNullSafe(left: Any?, right: Any?): Boolean {
            // Both null gives true through ===; null against a value gives false.
            return left === right || left != null && left == right
        }
    }
}
