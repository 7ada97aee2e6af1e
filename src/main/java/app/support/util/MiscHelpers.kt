/*
 * Groups small unrelated helpers that share no state: a ProcessingHook whose getValue reads one of
 * several holder objects picked by a kind code, a thrower for not-null contract messages, a
 * Compose key-code comparison, two Opus audio packet helpers, and a null-aware JSON string read.
 * Each helper depends only on its own arguments, or on kind for getValue.
 */
package app.support.util

import android.view.KeyEvent
import androidx.compose.ui.input.key.key
import com.google.android.gms.internal.measurement.A5_2
import com.google.android.gms.internal.measurement.B5_2
import com.google.android.gms.internal.measurement.I5
import com.google.android.gms.internal.measurement.L5_2
import com.google.android.gms.internal.measurement.t4_2
import com.google.android.gms.internal.measurement.w4_2
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.json.JSONObject
import upload.ProcessingHook

/**
 * kind is fixed at construction and picks the holder read in getValue; any value other than 1, 2
 * or 3 takes the last branch.
 */
class MiscHelpers(private val kind: Int) : ProcessingHook {
    override fun getValue(): Any? =
        when (kind) {
            1 -> (B5_2.b.get() as A5_2).m()
            2 -> (t4_2.b.get() as w4_2).J()
            3 -> (t4_2.b.get() as w4_2).e().toInt()
            else -> (I5.b.get() as L5_2).e()
        }

    companion object {
        fun throwForArgument(kind: Int): Nothing {
            val format = if (kind != 7 && kind != 10) "Argument for @NotNull parameter '%s' of %s.%s must not be null" else "@NotNull method %s.%s must not return null"
            // The array size must match the placeholders in the chosen format, so slot 2 exists
            // only for the argument form.
            val args = arrayOfNulls<Any>(if (kind != 7 && kind != 10) 3 else 2)
            args[0] = when (kind) {
                1, 3, 18, 20 -> "supertype"
                4 -> "typeCheckingProcedureCallbacks"
                5, 8, 23 -> "parameter"
                6, 9 -> "argument"
                7, 10 -> "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure"
                11 -> "type1"
                12 -> "type2"
                13 -> "typeParameter"
                14 -> "typeArgument"
                15 -> "typeParameterVariance"
                16 -> "typeArgumentVariance"
                21 -> "subtypeArgumentProjection"
                22 -> "supertypeArgumentProjection"
                else -> "subtype"
            }
            args[1] = when (kind) {
                7 -> "getOutType"
                10 -> "getInType"
                else -> "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure"
            }
            // Kinds 7 and 10 leave slot 2 unset because their array has only two slots.
            when (kind) {
                5, 6 -> args[2] = "getOutType"
                7, 10 -> {}
                8, 9 -> args[2] = "getInType"
                11, 12 -> args[2] = "equalTypes"
                13, 14, 15, 16 -> args[2] = "getEffectiveProjectionKind"
                17, 18 -> args[2] = "isSubtypeOf"
                19, 20 -> args[2] = "checkSubtypeForTheSameConstructor"
                21, 22, 23 -> args[2] = "capture"
                else -> args[2] = "findCorrespondingSupertype"
            }
            val noReturn = String.format(format, *args)
            throw if (kind != 7 && kind != 10) IllegalArgumentException(noReturn) else IllegalStateException(noReturn)
        }

        /**
         * A Compose key code keeps the Android key code in its upper 32 bits, so shifting right by
         * 32 recovers it for comparison with keyCode.
         */
        fun matchesKeyCode(keyCode: Int, event: KeyEvent): Boolean =
            ((androidx.compose.ui.input.key.KeyEvent(event).key.keyCode shr 32).toInt() == keyCode)

        /**
         * Needs at least 12 bytes in packet. Returns the packet unchanged, then an 8-byte
         * native-order value computed from bytes 10 and 11, then an 8-byte native-order constant
         * of 80,000,000.
         */
        fun packetWithTimestamps(packet: ByteArray): ArrayList<ByteArray> {
            val sampleCount = packet[11].toInt() and 255
            // Bytes 10 (low) and 11 (high) form an unsigned 16-bit count at 48 kHz, converted to
            // nanoseconds in Long before dividing. For example, 0x80 and 0xBB give 48000, which
            // becomes 1,000,000,000.
            val timestampNs = (((packet[10].toInt() and 255) or (sampleCount shl 8)).toLong() * 1_000_000_000L) / 48_000L
            val frame = ByteBuffer.allocate(8)
                .order(ByteOrder.nativeOrder())
                .putLong(timestampNs)
                .array()
            val duration = ByteBuffer.allocate(8)
                .order(ByteOrder.nativeOrder())
                .putLong(80_000_000L)
                .array()
            return arrayListOf(packet, frame, duration)
        }

        // Frame count from the TOC byte times the per-frame duration of its config
        fun opusPacketDuration(tocByte: Byte, frameCountByte: Byte): Long {
            val _tocByte = tocByte.toInt() and 0xFF
            val _frameCountByte = frameCountByte.toInt() and 0xFF
            // The low two TOC bits give the frame count: 0 means one frame, 1 or 2 mean two, and 3
            // means the count is in the low six bits of the second byte.
            val framesPerPacket = when (_tocByte and 3) {
                0 -> 1
                1, 2 -> 2
                else -> _frameCountByte and 63
            }
            // The top five TOC bits form the config. From 16 up, durations are 2.5 to 20 ms. From
            // 12 to 15 they are 10 or 20 ms. Below 12 they are 10, 20, 40 or 60 ms, all in
            // microseconds. For example, TOC 0xFC gives config 31, index 0, 2500 µs and one frame.
            val config = _tocByte shr 3
            val sampleSizeIndex = config and 3
            val samplesPerFrame = if (config >= 16) {
                2500 shl sampleSizeIndex
            } else if (config >= 12) {
                10000 shl (sampleSizeIndex and 1)
            } else if (sampleSizeIndex == 3) {
                60000
            } else {
                10000 shl sampleSizeIndex
            }
            return framesPerPacket.toLong() * samplesPerFrame
        }

        /**
         * isNull is also true for a missing name, so both a missing key and an explicit JSON null
         * return defaultValue instead of reaching optString.
         */
        fun optStringOrDefault(jsonObject: JSONObject?, name: String, defaultValue: String): String =
            if (jsonObject != null && !jsonObject.isNull(name)) jsonObject.optString(name, defaultValue) else defaultValue
    }
}
