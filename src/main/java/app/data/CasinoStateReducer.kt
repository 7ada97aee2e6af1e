/*
 * Adapts values between layers, with the constructor's kind choosing which branch each interface
 * method takes. The one-argument apply unwraps network and model results, and throws
 * BvApiException when a Retrofit response failed. For kind 5, the two-argument apply reduces a
 * CasinoCategoryViewState by a CasinoCategoryResult into a new state copy; for other kinds it
 * pairs a Long with a String. Other callbacks forward a transition to onPause or resolve a FLAC
 * extractor constructor by reflection. The only state an instance holds is kind, so it can be
 * reused across calls.
 */
package app.data

import com.evdavio.apiclient.data.models.account.authweb.SignUpOauthResponseModel
import com.evdavio.core.api.models.BvApiException
import com.evdavio.core.api.models.StatusBaseModel
import com.evdavio.feature.casino.ui.mvi.category.CasinoCategoryResult
import com.evdavio.feature.casino.ui.mvi.category.CasinoCategoryViewModel
import com.evdavio.feature.casino.ui.mvi.category.CasinoCategoryViewState
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.extractor.Extractor
import arch.Converter
import extractors.ExtractorSetup
import playback.ListenerGroup
import reactive.Callback2
import reactive.Combiner
import tiles.TileRegistry
import java.lang.reflect.Constructor
import kotlin.NoWhenBranchMatchedException
import org.bouncycastle.crypto.CipherParameters
import retrofit2.Response

class CasinoStateReducer(val kind: Int) : ViewTransition.ListenerNotification, ListenerGroup.ConfigCallback<Any?>,
    Combiner<Any?, Any?, Any?>, Callback2<Any?, Any?>, ExtractorSetup.PluginLoader.ConstructorSource,
    Converter<Any?, Any?> {

    /**
     * Drops the event time and extra argument and keeps only kind, so the result behaves like the
     * primary constructor with the same kind.
     */
    constructor(snapshot: AnalyticsListener.EventTime, extra: Any?, kind: Int) : this(kind)

    companion object {

        // Appends in the order first, second, then the char, so joinWithChar('!', "a", "b") yields
        // "ab!".
        @JvmStatic
        fun joinWithChar(last: Char, first: String, second: String): String =
            StringBuilder(first).append(second).append(last).toString()

        // Uses the runtime class of parameters, so a subclass instance contributes its own fully
        // qualified name after prefix.
        @JvmStatic
        fun withParametersClass(prefix: String, parameters: CipherParameters): String =
            prefix + parameters.javaClass.name

        // Writes into the caller's builder and returns nothing: (sb, 1, "-", 5, ")") appends
        // "1-5)".
        @JvmStatic
        fun appendRange(builder: StringBuilder, first: Int, separator: String, second: Int, suffix: String) {
            builder.append(first)
            builder.append(separator)
            builder.append(second)
            builder.append(suffix)
        }
    }

    // Returns the FLAC extractor constructor only when the native FLAC library is available.
    override fun loadConstructor(): Constructor<out Extractor>? =
        if (java.lang.Boolean.TRUE == Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke(null))
            /**
             * Selects the public constructor that takes one primitive int; getConstructor throws
             * NoSuchMethodException rather than returning null when there is none.
             */
            Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor::class.java)
                .getConstructor(Int::class.javaPrimitiveType)
        else null

    override fun apply(parameter: Any): Any? {
        // A parameter whose type does not match its kind's branch throws ClassCastException.
        when (kind) {
            11 -> {
                parameter as List<*>
                // Reads the static holder, which loads TileRegistry; the value itself is not used.
                val holder: TileRegistry.Holder = TileRegistry.instance
                return null
            }
            10 -> {
                parameter as Response<*>

                // isSuccessful covers codes 200 to 299; any other code, such as 503, goes into the
                // exception before the body is read. A successful response with no body returns
                // null.
                if (!parameter.isSuccessful) throw BvApiException(parameter.code())

                return parameter.body() as StatusBaseModel?
            }
            6 -> {
                parameter as SignUpOauthResponseModel

                return parameter.result
            }
            else -> {
                parameter as StatusBaseModel
                return parameter
            }
        }
    }

    override fun dispatch(processor: ViewTransition.Listener, consumer: ViewTransition, priority: Boolean) {
        processor.onPause(consumer)
    }

    override fun invoke(listener: Any) {
        listener as AnalyticsListener
        when (kind) {
            2 -> {
            }
            else -> {
            }
        }
    }

    override fun apply(
        t: Any?,
        u: Any?,
    ): Any? {
        when (kind) {
            5 -> {
                val categoryState = t as CasinoCategoryViewState
                return when (val action = u as CasinoCategoryResult) {
                    // Each result changes only the fields named in copy. Unavailable shows the
                    // banner only when no components are loaded yet: an empty component list gives
                    // showLtaBanner true.
                    CasinoCategoryResult.Fetch.NoContent -> categoryState.copy(loadErrorEvent = true)
                    CasinoCategoryResult.Fetch.Started -> categoryState.copy(isLoading = true)
                    CasinoCategoryResult.Fetch.Finished -> categoryState.copy(isLoading = false)
                    is CasinoCategoryResult.Fetch.Unavailable -> categoryState.copy(
                        showLtaBanner = categoryState.components.isEmpty(),
                        loadErrorEvent = false,
                        showRecentPlay = true
                    )
                    is CasinoCategoryResult.Fetch.Loaded -> {
                        // A load error is flagged only when an empty list arrives while loading.
                        // Empty items with isLoading true give true, empty items with isLoading
                        // false give false, and any non-empty list gives false.
                        val emptyWhileLoading = action.items.isEmpty() && categoryState.isLoading
                        categoryState.copy(
                            components = action.items,
                            error = null,
                            showLtaBanner = false,
                            loadErrorEvent = emptyWhileLoading,
                            favourites = action.favourites,
                            showRecentPlay = true
                        )
                    }
                    is CasinoCategoryResult.Fetch.Failed -> {
                        // The error is mapped by the view model's processError, which receives the
                        // current state and returns the next one.
                        CasinoCategoryViewModel.processError(action.error, categoryState)
                    }
                    is CasinoCategoryResult.FavouriteChanged -> {
                        // updateComponents rebuilds the list for the changed game. favourites
                        // gains gameId when added is true and loses it otherwise, and
                        // showRecentPlay is switched off.
                        CasinoCategoryViewModel.updateComponents(action.gameId, action.added, categoryState.components).let {
                            categoryState.copy(
                                components = it,
                                favourites = if (action.added) categoryState.favourites + action.gameId
                                else categoryState.favourites - action.gameId,
                                showRecentPlay = false
                            )
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // Every kind other than 5 pairs the inputs in order, so (42L, "slots") becomes
                // Pair(42L, "slots").
                val filter = t as Long
                val cat = u as String
                return Pair(filter, cat)
            }
        }
    }
}
