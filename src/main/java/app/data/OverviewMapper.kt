/*
 * Maps overview, leaderboard and status responses, with the constructor's kind choosing the branch
 * of apply. A status-bearing model passes through unchanged unless its status reports failure, in
 * which case BvApiException is thrown. An overview result is turned into a domain model and
 * wrapped in ApiSingle. The same object also resolves 3xx redirect targets from headers, loads the
 * MIDI extractor constructor by reflection and forwards transitions to onResume.
 */
package app.data

import com.evdavio.apiclient.data.models.inplay.overview.OverviewModelWithStatus
import com.evdavio.apiclient.data.models.inplay.overview.OverviewResultModel
import com.evdavio.apiclient.data.models.worldcup.AvailableLeaderBoardsModel
import com.evdavio.core.api.models.BvApiException
import com.evdavio.core.api.models.StatusBaseModel
import com.evdavio.feature.velderio.domain.models.overview.OverviewModel
import com.urbanairship.actions.WalletLoadingActivity
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.extractor.Extractor
import extractors.ExtractorSetup
import mappers.toDomainModel
import network.ActionTransformer
import playback.ListenerGroup
import reactive.Callback2
import streams.ApiSingle
import java.lang.reflect.Constructor
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.UUID

class OverviewMapper(val kind: Int) : ViewTransition.ListenerNotification, ListenerGroup.ConfigCallback<Any?>,
    ActionTransformer<Any?>, Callback2<Any?, Any?>, ExtractorSetup.PluginLoader.ConstructorSource {

    /**
     * Fixes kind to 1, which falls to the status-checking default branch of apply.
     */
    constructor(snapshot: AnalyticsListener.EventTime, flag: Boolean) : this(1)

    companion object {

        // Int arithmetic wraps on overflow; a list hashing to 10 with offset 2 and factor 3 gives
        // 36.
        @JvmStatic
        fun hashWith(list: ArrayList<*>, offset: Int, factor: Int): Int = (list.hashCode() + offset) * factor

        // multiplyAdd(3, 4, 1, 2) is 3*4+1+2 = 15, and Long overflow wraps.
        @JvmStatic
        fun multiplyAdd(value: Long, factor: Long, first: Long, second: Long): Long = value * factor + first + second

        // Returns a new random UUID string on every call.
        @JvmStatic
        fun randomId(expression: String): String = UUID.randomUUID().toString()

        // Returns the builder's whole contents, not just the part appended here: a builder holding
        // "x=" with true and ";" gives "x=true;".
        @JvmStatic
        fun appendFlag(builder: StringBuilder, flag: Boolean, suffix: String): String {
            builder.append(flag)
            builder.append(suffix)
            return builder.toString()
        }
    }

    // Returns the redirect target for 3xx responses.
    override fun locationOf(responseCode: Int, headers: LinkedHashMap<Any?, Any?>, url: String): Any? {
        // Value not used; the read loads WalletLoadingActivity.
        val loadingState = WalletLoadingActivity.d
        // Integer division groups codes by hundreds, so 301 and 308 both give 3 and return the
        // Location header, while 200 or 404 return null. The lookup uses the exact key, so a
        // header stored under another case yields null.
        return when {
            (responseCode / 100) == 3 -> headers["Location"] as String?
            else                      -> null
        }
    }

    /**
     * There is no availability check: Class.forName throws if the MIDI classes are absent, and the
     * public no-argument constructor is returned.
     */
    override fun loadConstructor(): Constructor<out Extractor>? =
        Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor::class.java)
            .getConstructor()

    override fun apply(parameter: Any): Any? {
        when (kind) {
            7 -> {
                val model = parameter as AvailableLeaderBoardsModel
                return model.result
            }
            6 -> {
                parameter as OverviewModelWithStatus
                val result: OverviewResultModel? = parameter.result
                // A null result still yields a value, because an empty OverviewModel is wrapped
                // instead.
                return ApiSingle.of(if (result != null) result.toDomainModel() else OverviewModel())
            }
            else -> {
                parameter as StatusBaseModel

                val status = parameter.status
                // A missing status counts as success; only a status whose isSuccess is false
                // throws.
                if (status != null && !status.isSuccess()) throw BvApiException(status)

                return parameter
            }
        }
    }

    override fun dispatch(processor: ViewTransition.Listener, consumer: ViewTransition, priority: Boolean) {
        processor.onResume(consumer)
    }

    override fun invoke(listener: Any) {
        listener as AnalyticsListener
    }
}
