/*
 * Collects several unrelated adapters in one class: an event listener, an action transformer, a
 * response callback, a codec ranking function and an operator evaluator. Each is a thin delegation
 * or a constant. The companion object classifies a TypeDescriptor with kindOf into a kind from 1
 * to 14, and tagFor turns that kind into an integer tag. The remaining static helpers do a modular
 * sum and StringBuilder appends.
 */
package app.codec

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.exoplayer.mediacodec.d_2
import callbacks.Callback2
import com.evdavio.apiclient.data.models.pelladex.PellaDexOutcomeResponseModel
import com.iproov.sdk.double_.for_
import com.iproov.sdk.double_.goto_
import lists.RecyclerListFragment
import mediautil.AudioConstants
import mediautil.ConfigHolder
import playback.EventPayload
import transform.ActionTransformer
import typeinfo.TypeDescriptor
import java.security.Key

class TypeCodeHelper(val kind: Int) :
    ConfigHolder.Event<EventPayload>,
    goto_.do_,
    ActionTransformer,
    Callback2<PellaDexOutcomeResponseModel, Any?>,
    MediaCodecUtil.e<d_2> {

    /**
     * Ignores both arguments and always sets kind to 2; the three-argument form below always sets
     * it to 1.
     */
    constructor(eventTime: EventPayload.EventTime, unused: Int) : this(2)

    constructor(eventTime: EventPayload.EventTime, flag: Boolean, unused: Int) : this(1)

    /**
     * Only values reaches the result; position and key are not read.
     */
    override fun transform(position: Int, values: LinkedHashMap<*, *>, key: String): Any =
        RecyclerListFragment(values)

    override fun apply(model: PellaDexOutcomeResponseModel): Any? = model.data.outcome

    // Prefers software codecs; the raw MTK audio decoder is ranked last before API level 26.
    override fun c(codecInfo: d_2): Int {
        val name = codecInfo.a
        // Worked cases: a name starting "c2.android" returns 1. "OMX.MTK.AUDIO.DECODER.RAW"
        // returns -1 when sdkInt is 25 but 0 when it is 26. Any other name returns 0.
        return if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
            if (AudioConstants.sdkInt < 26 && name == "OMX.MTK.AUDIO.DECODER.RAW") -1 else 0
        } else {
            1
        }
    }

    override fun evaluateOperator(left: Double, operator: Char, right: Double): Double =
        for_.a(left, operator, right)

    override fun invoke(listener: EventPayload) {
        // Both listener variants have no-op callbacks.
        when (kind) {
            1 -> Unit
            else -> Unit
        }
    }

    companion object {
        // Classifies a type into one of the kinds mapped by tagFor.
        @JvmStatic
        fun kindOf(type: TypeDescriptor): Int {
            // Checks run in order and the first match wins, so the primitive, String and Class
            // checks take precedence over the enum, annotation and array checks; a type matching
            // none falls through to 14.
            if (type.isType(java.lang.Boolean.TYPE)) {
                return 1
            }
            if (type.isType(java.lang.Byte.TYPE)) {
                return 2
            }
            if (type.isType(java.lang.Short.TYPE)) {
                return 3
            }
            if (type.isType(java.lang.Character.TYPE)) {
                return 4
            }
            if (type.isType(java.lang.Integer.TYPE)) {
                return 5
            }
            if (type.isType(java.lang.Long.TYPE)) {
                return 6
            }
            if (type.isType(java.lang.Float.TYPE)) {
                return 7
            }
            if (type.isType(java.lang.Double.TYPE)) {
                return 8
            }
            if (type.isType(String::class.java)) {
                return 9
            }
            if (type.isType(Class::class.java)) {
                return 10
            }
            if (type.isEnumType()) {
                return 11
            }
            if (type.isAnnotationType()) {
                return 12
            }
            if (type.isArray()) {
                return 13
            }
            return 14
        }

        // Maps a kind from kindOf to its character tag.
        @JvmStatic
        fun tagFor(kind: Int): Int {
            // Example: kindOf on the primitive int type gives 5, which maps here to 73. Kind 14
            // maps to 0, and any value outside 1..14 throws NullPointerException instead of
            // returning.
            return when (kind) {
                1 -> 90
                2 -> 66
                3 -> 83
                4 -> 67
                5 -> 73
                6 -> 74
                7 -> 70
                8 -> 68
                9 -> 115
                10 -> 99
                11 -> 101
                12 -> 64
                13 -> 91
                14 -> 0
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun sumModulo(first: Int, second: Int, third: Int, modulus: Int): Int {
            // The sum can overflow Int and wrap before the remainder is taken, and a negative sum
            // gives a non-positive result. A modulus of 0 throws ArithmeticException. Example: (5,
            // 6, 7, 4) gives 18 % 4 = 2.
            return (first + second + third) % modulus
        }

        @JvmStatic
        fun appendNumber(number: Int, suffix: String, builder: StringBuilder): String {
            // Mutates the caller's builder and returns all of its contents, not only the appended
            // part: a builder holding "n=" with (3, ";") returns "n=3;" and keeps that text.
            builder.append(number)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendPair(builder: StringBuilder, first: String, second: String): String {
            builder.append(first)
            builder.append(second)
            return builder.toString()
        }

        @JvmStatic
        fun appendKeyClass(key: Key, builder: StringBuilder, suffix: String): String {
            // Appends the key's runtime Class, whose string form is "class " followed by the class
            // name.
            builder.append(key.javaClass)
            builder.append(suffix)
            return builder.toString()
        }
    }
}
