/*
 * Serves as an Airship value supplier, a Firebase instance factory and an Rx Function whose
 * conversion is picked by type. For type 10, apply unwraps a Response into a markets-suspension
 * model; for type 12, it takes a live stream's stream field; every other type casts a widget's
 * payload to BraraTroWidgetModel. The companion object supplies static helpers for position
 * checks, hashing, modular indexing, string building and ASN.1 sequences.
 */
package appcore

import com.evdavio.apiclient.data.models.inplay.overview.MarketsSuspensionResultModelWithStatus
import com.evdavio.apiclient.data.models.streaming.LiveStreamDetailsStatusBaseModel
import com.evdavio.apiclient.data.models.widget.BraraTroWidgetModel
import com.evdavio.apiclient.data.models.widget.WidgetBaseModel
import com.evdavio.core.api.models.BvApiException
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.urbanairship.UAirship
import events.EventPayload
import io.reactivex.functions.Function
import org.bouncycastle.asn1.ASN1EncodableVector
import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.util.Arrays
import registry.InstanceFactory
import registry.ServiceRequest
import retrofit2.Response
import suppliers.ValueSupplier
import support.ConfigHolder.ConfigCallback

class MultiSwitchAdapter(val type: Int) : ConfigCallback, ValueSupplier,
    InstanceFactory, Function<Any?, Any?> {

    /**
     * listener and extra are dropped; only type is kept.
     */
    constructor(listener: EventPayload.EventConsumerListener?, extra: Any?, type: Int) : this(type)

    /**
     * Returns the q field of UAirship.g().
     */
    override fun get(): Any? = UAirship.g().q

    /**
     * Passes the request unchanged to FirebaseSessionsRegistrar.f.
     */
    override fun create(v: ServiceRequest): Any? = FirebaseSessionsRegistrar.f(v)

    override fun apply(v: Any?): Any? = when (type) {
        10 -> {
            // A non-2xx response throws BvApiException with its HTTP code; a null body returns
            // null, and a body of another type throws ClassCastException.
            v as Response<*>
            when (v.isSuccessful) {
                true -> v.body() as MarketsSuspensionResultModelWithStatus?
                else -> throw BvApiException(v.code())
            }
        }
        12 -> {
            v as LiveStreamDetailsStatusBaseModel
            v.stream
        }
        else -> {
            // Reached for every type other than 10 and 12; a payload that is not a
            // BraraTroWidgetModel throws ClassCastException.
            v as WidgetBaseModel
            v.result.payload as BraraTroWidgetModel
        }
    }

    override fun invoke(v: Any?) {
        // Both branches run the same cast, so type changes nothing here; any non-EventPayload
        // argument throws.
        when (type) {
            3 -> {
                v as EventPayload
            }
            else -> {
                v as EventPayload
            }
        }
    }

    companion object {

        /**
         * Positions 1 and 2 give false and 3 gives true; any other value throws
         * NullPointerException instead of returning.
         */
        @JvmStatic
        fun isThirdKind(pos: Int): Boolean =
            when(pos) {
                1,2 -> false
                3 -> true
                else ->  throw NullPointerException()
            }

        /**
         * Float.hashCode is the raw bit pattern, so 1.0f with factor1 0 and factor2 1 gives
         * 1065353216.
         */
        @JvmStatic
        fun hashFloatMix(factor1: Int, float: Float, factor2: Int): Int =
            float.hashCode().plus(factor1).times(factor2)

        /**
         * Kotlin % keeps the dividend's sign; index 1, left 5, right 2 and mod 4 give -2 % 4 = -2,
         * not 2.
         */
        @JvmStatic
        fun modIndex(index: Int, left: Int, right: Int, mod: Int): Int =
            (index - left + right) % mod

        /**
         * Appending a Class uses its toString, which adds a "class " or "interface " prefix, for
         * example "class java.lang.String".
         */
        @JvmStatic
        fun concatWithClassName(clazz: Class<*>, string: String, string2: String): String =
            StringBuilder(string).append(clazz).append(string2).toString()

        @JvmStatic
        fun concatStrings(string: String, string2: String): String =
            StringBuilder(string).append(string2).toString()

        /**
         * Returns the builder rather than a String, so callers can keep appending.
         */
        @JvmStatic
        fun buildWithInt(value: Int, string: String, string2: String): StringBuilder =
            StringBuilder(string).append(value).append(string2)

        // 将元素加入第一个向量，但用第二个向量构造序列
        @JvmStatic
        fun appendSequence (
            derVector: ASN1EncodableVector,
            number: ASN1OctetString,
            string2: ASN1EncodableVector,
        ): DERSequence {
            derVector.add(number)
            return DERSequence(string2)
        }

        @JvmStatic
        fun getOctets2(sequence: ASN1Sequence, index: Int): ByteArray {
            // The element at index must be an octet string; the bytes are cloned, so changes by
            // the caller do not reach the sequence.
            return Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(index)).getOctets())
        }

    }

}
