/*
 * Groups more kind-keyed callbacks in one class. Its single-argument apply either unwraps a
 * Retrofit response into a period result or, for every other kind, transforms the groups of its
 * input through MultiTaskAdapter(12). The remaining interface methods ignore kind. The companion
 * offers stateless helpers that append to a caller-owned StringBuilder, pass two flags to a
 * compose runtime object, or build ASN.1 structures.
 */
package app.support

import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.media3.exoplayer.audio.AudioSink
import app.compose.state.MultiTaskAdapter
import com.evdavio.apiclient.data.models.inplay.overview.PeriodResultModelWithStatus
import com.evdavio.core.api.models.BvApiException
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import events.ConfigHolder
import io.reactivex.functions.Function
import mapping.Transforms
import org.bouncycastle.asn1.ASN1EncodableVector
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.DEROctetString
import org.bouncycastle.asn1.DERSequence
import parsing.KeyParser
import retrofit2.Response
import services.ServiceFactory
import services.ServiceRequest
import java.util.Collections

class LiveDataHolder(val kind: Int) : ConfigHolder.ConfigCallback, ServiceFactory, Function<Any?, Any?>, KeyParser {
    
    /**
     * Ignores both arguments and sets kind to 1, which falls into apply's default branch.
     */
    constructor(event: AnalyticsListener.EventTime, sinkConfig: AudioSink.AudioTrackConfig) : this(1)
    
    companion object {
        @JvmStatic
        fun createWithMap(kind: Int, data: HashMap<*,*>): ClassEntry {
            Collections.unmodifiableMap(HashMap(data))
            return ClassEntry(kind)
        }
        
        @JvmStatic
        fun restartGroupWithFlags(comp: androidx.compose.runtime.a_2, changedFirst: Boolean, changedSecond: Boolean): RecomposeScopeImpl? {
            comp.U(changedFirst)
            comp.U(changedSecond)
            return comp.W()
        }
        
        @JvmStatic
        fun appendHexAtEnd(hash: Int, str: String, sb: StringBuilder): String {
            // The hex digits come before str, so 26 and "px" append "1apx" to the caller's
            // builder.
            val result = sb.append(Integer.toHexString(hash)).append(str)
            return result.toString()
        }
        
        @JvmStatic
        fun joinComponents(sb: StringBuilder, first: String, second: String, third: String, fourth: String): String {
            // Appends the four parts in argument order, and the returned string also holds
            // whatever sb contained beforehand.
            sb.apply {
                append(first)
                append(second)
                append(third)
                append(fourth)
            }
            return sb.toString()
        }
        
        @JvmStatic
        fun appendSizeToEnd(sequence: ASN1Sequence, sb: StringBuilder): String {
            // Appends the sequence's element count, for example 3 for a three-element sequence.
            sb.append(sequence.size())
            return sb.toString()
        }
        
        @JvmStatic
        fun appendOctetAndWrap(vector: ASN1EncodableVector, octets: DEROctetString, vector2: ASN1EncodableVector): DERSequence {
            vector.add(octets)
            return DERSequence(vector2)
        }
    }
    
    override fun invoke(p1: Any?) {
        p1 as AnalyticsListener
    }

    override fun create(p0: ServiceRequest): Any {
        return FirebaseSessionsRegistrar.d(p0)
    }

    override fun apply(p0: Any?): Any? {
        when (kind) {
            4 -> {
                val response = p0 as Response<*>
                // Any 2xx status returns the body, which may be null. Otherwise BvApiException
                // carries the HTTP code, for example 500.
                if (response.isSuccessful) {
                    return response.body() as PeriodResultModelWithStatus?
                } else {
                    throw BvApiException(response.code())
                }
            }
            else -> {
                return com.google.common.collect.f_2.J(Transforms.transform((p0 as androidx.media3.exoplayer.source.g_2).o().groups, MultiTaskAdapter(12)))
            }
        }
    }
}
