/*
 * Gathers unrelated callbacks in one class. Only the single-argument apply reads kind, which is
 * fixed at construction, and it turns a Throwable into a two-item result stream, pulls content
 * from a list model, or unwraps a Retrofit response. The other interface methods ignore kind. The
 * companion holds stateless helpers for strings, maps, session registration and mode checks, and
 * several of them append into a builder the caller owns, which keeps the added text afterwards.
 */
package app.support

import androidx.media3.exoplayer.analytics.AnalyticsListener
import android.content.Context
import cards.RealityCheckData
import com.evdavio.apiclient.data.models.account.sgp.PortalTranslationsStatus
import com.evdavio.apiclient.data.models.inplay.ContentListModel
import com.evdavio.apiclient.data.models.inplay.overview.OverviewModelWithStatus
import com.evdavio.core.api.models.BvApiException
import com.evdavio.feature.casino.domain.models.result.GetComponentsUseCaseResult
import com.google.firebase.perf.FirebasePerfRegistrar
import com.urbanairship.UAirship
import device.DeviceInfo
import events.ConfigHolder
import extraction.ReaderFactory
import extraction.ResultHolder
import extraction.SessionRegistry
import io.reactivex.functions.Function
import functions.Combiner
import graphics.ColorLuminanceUtils
import lookup.LookupSource
import reactive.EventStream
import readers.BasicResultHolder
import retrofit2.Response
import services.ServiceFactory
import services.ServiceRequest
import session.SessionRequest
import supply.ValueSupplier
import java.io.IOException

class GeneralFunction(val kind: Int) : ServiceFactory, Function<Any?, Any?>, ReaderFactory, ConfigHolder.ConfigCallback, LookupSource, DeviceInfo.TypeExtractor, Combiner, ValueSupplier {

    /**
     * Discards both arguments and fixes kind at 7, which lands in apply's Response branch.
     */
    constructor(event: AnalyticsListener.EventTime, label: String) : this(7)

    constructor(source: Any?, kind: Int) : this(kind)

    override fun invoke(p1: Any?) {
        p1 as AnalyticsListener
    }

    /**
     * Mutates and returns the same RealityCheckData instance, so anyone still holding first sees
     * the new translations too.
     */
    override fun apply(first: Any, second: Any): Any {
        val rco = first as RealityCheckData
        rco.translations = (second as PortalTranslationsStatus).result
        return rco
    }

    override fun apply(p0: Any?): Any? {
        when (kind) {
            // The stream carries the finished marker first and the error result second, so a
            // subscriber sees the sync end before the failure.
            2 -> {
                val error = p0 as Throwable
                return EventStream.just(
                    GetComponentsUseCaseResult.SyncingWithRemoteFinished,
                    GetComponentsUseCaseResult.SyncingWithRemoteError(error)
                )
            }
            14 -> {
                val result = p0 as ContentListModel
                return result.content
            }
            else -> {
                val response = p0 as Response<*>
                // A status outside 2xx throws BvApiException carrying the HTTP code, so 404
                // becomes BvApiException(404), and a successful response can still yield a null
                // body.
                if (!response.isSuccessful) {
                    throw BvApiException(response.code())
                }
                return response.body() as OverviewModelWithStatus?
            }
        }
    }

    override fun create(p0: ServiceRequest): Any {
        return FirebasePerfRegistrar.a(p0)
    }

    override fun createHolders(): Array<ResultHolder> {
        return arrayOf(BasicResultHolder())
    }

    override fun extract(p0: Context): String? {
        // Features are checked in this order and the first match wins, so a device reporting both
        // television and embedded yields "tv". When nothing matches, the result is an empty
        // string.
        return if (p0.packageManager.hasSystemFeature("android.hardware.type.television")) {
            "tv"
        } else if (p0.packageManager.hasSystemFeature("android.hardware.type.watch")) {
            "watch"
        } else if (p0.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
            "auto"
        } else if (p0.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
            "embedded"
        } else {
            ""
        }
    }

    override fun get(): Any? {
        return UAirship.g().q
    }

    companion object {
        @JvmStatic
        fun isSupportedMode(mode: Int): Boolean {
            when (mode) {
                1 ->
                    return true
                2 ->
                    return true
                3 ->
                    return false
                4 ->
                    return false
                else ->
                    throw NullPointerException()
            }
        }
        @JvmStatic
        fun formatPair(first: Int, second: Int, prefix: String, delim: String): String {
            // For example, formatPair(3, 4, "v", "x") returns "v3x4".
            return StringBuilder(prefix).append(first).append(delim).append(second).toString()
        }
        @JvmStatic
        fun appendHexInt(hash: Int, sb: StringBuilder): String {
            // Writes into the caller's builder, and negative hashes print as two's complement, so
            // -1 appends "ffffffff" while 255 appends "ff".
            sb.append(Integer.toHexString(hash))
            return sb.toString()
        }
        @JvmStatic
        fun prefixWith(value: Any?, prefix: String): String {
            val sb = StringBuilder(prefix)
            sb.append(value)
            return sb.toString()
        }
        @JvmStatic
        fun prefixWithError(prefix: String, e: IOException): String {
            val sb = StringBuilder(prefix)
            sb.append(e)
            return sb.toString()
        }
        @JvmStatic
        fun appendFloatChar(sb: StringBuilder, value: Float, char: Char): String {
            // Mutates the caller's builder, so 1.5f and 'x' add "1.5x" after whatever the builder
            // already held.
            sb.append(value)
            sb.append(char)
            return sb.toString()
        }
        @JvmStatic
        fun mapOf(key: Class<*>, value: ClassEntry): HashMap<Class<*>, ClassEntry> {
            val map = HashMap<Class<*>, ClassEntry>()
            map[key] = value
            return map
        }
        @JvmStatic
        fun validateTimings(time1: Int, time2: Long, time3: Long) {
            // The checks run in the order time2, time3, time1, not in parameter order.
            ColorLuminanceUtils.validateLong(time2)
            ColorLuminanceUtils.validateLong(time3)
            ColorLuminanceUtils.validateInt(time1)
        }
        @JvmStatic
        fun registerAdapter(params: SessionRequest.Params, registry: SessionRegistry) {
            registry.register(SessionRequest(params))
        }
        @JvmStatic
        fun putPair(map: HashMap<String, Any?>, key1: String, value1: Int?, value2: Int, key2: String) {
            // If key1 equals key2, the second write wins, so using "k" for both leaves map["k"] =
            // value2. A null value1 is stored as an explicit null entry.
            map[key1] = value1
            map[key2] = value2
        }
    }
}
