/*
 * Collects small unrelated helpers: a suspend loop that waits for a qualifying pointer event, a
 * content-URI check, big-endian writers for fixed-point and unsigned values, and a clamp to the
 * unit range. The static helpers share no state apart from the mutable instance field. Instance
 * methods supply the current time, the fill line position of a line chart, and a version number
 * whose source depends on kind.
 */
package app.io

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.input.pointer.c_2
import androidx.compose.ui.input.pointer.f_2
import app.chart.datasets.ILineDataSetExtended
import app.chart.formatter.AfterCallback
import com.github.mikephil.charting.charts.LineChart
import com.google.android.gms.internal.measurement.t4_2
import com.google.android.gms.internal.measurement.w4_2
import com.google.android.gms.internal.measurement.x4_2
import com.google.android.gms.internal.measurement.y4_2
import input.DispatcherSet
import input.ScopeContext
import java.nio.ByteBuffer
import upload.ProcessingHook
import values.ValueProvider

class DataHelper(@JvmField val kind: Int) : ProcessingHook, ValueProvider, AfterCallback {

    companion object {
        /**
         * Shared mutable holder, null until some caller assigns it.
         */
        @JvmField
        var instance: DataHelper? = null

        // Waits until an event arrives in which every change is pressed and not yet consumed.
        @JvmStatic
        suspend fun ScopeContext.awaitStablePointer(): f_2 {
            while (true) {
                val event: c_2 = awaitEvent(DispatcherSet.Main)
                // An event is inspected only when its c field has a bit in common with the mask
                // 0x42; otherwise the loop waits for the next event.
                if ((event.c and 0x42) != 0) {
                    val changes = event.a
                    var allOnLimits = true
                    for (change in changes) {
                        // A single change with b() true, h true or d false disqualifies the whole
                        // event, and the loop keeps waiting.
                        if (
                            change.b() ||
                            change.h ||
                            !change.d
                        ) {
                            allOnLimits = false
                            break
                        }
                    }

                    if (allOnLimits) {
                        // Assumes at least one change: with an empty list the flag stays true and
                        // indexing the first element fails.
                        return changes[0]
                    }
                }
            }
        }


        @JvmStatic
        fun Uri?.isMediaStoreUri(): Boolean {
            // A null URI, or a null scheme or authority, compares unequal and yields false.
            return this != null &&
                    scheme.equals(ContentResolver.SCHEME_CONTENT) &&
                    authority.equals(MediaStore.AUTHORITY)
        }


        @JvmStatic
        fun putFixed230(buffer: ByteBuffer, value: Double) {
            // 2.30 fixed point, truncated toward zero and written big-endian: 1.5 becomes
            // 0x60000000, bytes 60 00 00 00. Magnitudes of 2 or more saturate at the Int limits.
            var v = (value * (1 shl 30)).toInt()
            buffer.put(((v shr 24) and 0xFF).toByte())
            buffer.put(((v shr 16) and 0xFF).toByte())
            buffer.put(((v shr 8) and 0xFF).toByte())
            buffer.put((v and 0xFF).toByte())
        }


        @JvmStatic
        fun putFixed1616(buffer: ByteBuffer, value: Double) {
            // 16.16 fixed point written big-endian: 1.5 becomes 98304, bytes 00 01 80 00.
            var v = (value * (1 shl 16)).toInt()
            buffer.put(((v shr 24) and 0xFF).toByte())
            buffer.put(((v shr 16) and 0xFF).toByte())
            buffer.put(((v shr 8) and 0xFF).toByte())
            buffer.put((v and 0xFF).toByte())
        }


        @JvmStatic
        fun putFixed88(buffer: ByteBuffer, value: Double) {
            // 8.8 fixed point kept to 16 bits and written as two bytes: 1.5 becomes 0x0180, bytes
            // 01 80, and -1.0 becomes bytes FF 00.
            var v = (value * (1 shl 8)).toInt().toShort()
            buffer.put(((v.toInt() shr 8) and 0xFF).toByte())
            buffer.put((v.toInt() and 0xFF).toByte())
        }


        @JvmStatic
        fun putUint16(value: Int, buffer: ByteBuffer) {
            // High byte first: 0x1234 writes 12 then 34, and bits above 16 are dropped.
            putUint8(value shr 8, buffer)
            buffer.put((value and 0xFF).toByte())
        }


        @JvmStatic
        fun putUint24(value: Int, buffer: ByteBuffer) {
            // Writes the upper 16 bits, then the low byte: 0x123456 writes 12, 34, 56.
            putUint16(value shr 8, buffer)
            buffer.put((value and 0xFF).toByte())
        }


        @JvmStatic
        fun putUint8(value: Int, buffer: ByteBuffer) {
            buffer.put((value and 0xFF).toByte())
        }

        @JvmStatic
        fun clampToUnit(value: Float, result: FloatArray, index: Int): Int {
            var v = value
            if (v < 0f) {
                if (v >= -8.34465e-07f) {
                    v = 0f
                } else {
                    v = Float.NaN
                    result[index] = v
                    return if (!v.isNaN()) 1 else 0
                }
            } else if (v > 1f) {
                if (v <= 1.0000008f) {
                    v = 1f
                } else {
                    v = Float.NaN
                    result[index] = v
                    return if (!v.isNaN()) 1 else 0
                }
            }
            result[index] = v
            return if (!v.isNaN()) 1 else 0
        }
    }


    /**
     * Returns the current epoch time in milliseconds.
     */
    override fun timeMillis(): Long = System.currentTimeMillis()

    /**
     * A dataset that crosses zero fills to 0. A dataset with all values at or above 0 fills to 0
     * if the chart's overall data goes below 0, else to the axis minimum. A dataset with all
     * values at or below 0 fills to 0 if the overall data goes above 0, else to the axis maximum.
     * Example: a dataset from 2 to 10 with overall data minimum -3 gives 0, and with overall
     * minimum 1 gives yChartMin.
     */
    override fun getFillLinePosition(e: ILineDataSetExtended, dataProvider: LineChart): Float {

        val max = dataProvider.yChartMax
        val min = dataProvider.yChartMin

        val data = dataProvider.lineData

        return when {
            e.yMax > 0.0f && e.yMin < 0.0f -> 0.0f
            else -> {
                val fillMax = if (data.yMax > 0.0f) 0.0f else max
                val fillMin = if (data.yMin < 0.0f) 0.0f else min
                if (e.yMin >= 0.0f) fillMin else fillMax
            }
        }
    }

    override fun queryVersion(): Any {
        when (this.kind) {
            // Kind 1 reads through t4_2.b and every other kind through y4_2.b; both results are
            // converted to Int and returned boxed.
            1 -> return (t4_2.b.get() as w4_2).q().toInt()
            else -> return (y4_2.b.get() as x4_2).c().toInt()
        }
    }
}
