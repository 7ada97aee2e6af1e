/*
 * Validates and unwraps API responses and adapts streams, with kind selecting the branch of apply.
 * A status model is returned unchanged unless its status reports failure, in which case
 * BvApiException carries that status. Kind 4 hands the raw response to the push gateway's JSON
 * extraction. The stream apply flat-maps every action through a ResponseMapper, and create looks
 * up a Firebase Sessions component by name and builds it for the request.
 */
package app.data

import com.evdavio.apiclient.data.models.inplay.overview.PeriodResultModelWithStatus
import com.evdavio.core.api.models.BvApiException
import com.evdavio.core.api.models.StatusBaseModel
import com.evdavio.core.api.models.StatusModel
import com.evdavio.pgate.data.services.PushGatewayTimeoutService
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import app.adapters.RxFunctionAdapter
import androidx.media3.exoplayer.analytics.AnalyticsListener
import components.ComponentCreator
import components.ServiceRequest
import playback.ListenerGroup
import reactive.Callback2
import registration.form.ResponseMapper
import streams.EventStream
import io.reactivex.ObservableSource
import streams.IntentProcessor
import java.util.Arrays
import java.util.Locale
import org.bouncycastle.asn1.ASN1ObjectIdentifier

class ResultMapper(val kind: Int) : ViewTransition.ListenerNotification, ListenerGroup.ConfigCallback<Any?>,
    Callback2<Any?, Any?>, ComponentCreator<Any?>, IntentProcessor<Any?, Any?> {

    /**
     * Always yields kind 2, which takes the pass-through default branch of apply.
     */
    constructor(snapshot: AnalyticsListener.EventTime) : this(2)

    companion object {

        @JvmStatic
        fun concat(first: String, second: String, third: String, fourth: String, fifth: String): String =
            StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()

        @JvmStatic
        fun concatIdentifier(prefix: String, identifier: ASN1ObjectIdentifier, suffix: String): String =
            StringBuilder(prefix).append(identifier).append(suffix).toString()

        // Formats with the first `count` entries of `args`.
        @JvmStatic
        fun formatWithLocale(args: Array<Any?>, count: Int, locale: Locale, format: String, expression: String): String =
            String.format(locale, format, *Arrays.copyOf(args, count))
    }

    override fun apply(resp: Any): Any? {
        when (kind) {
            9 -> {
                resp as StatusBaseModel
                val status: StatusModel? = resp.status
                if (status != null && !status.isSuccess()) throw BvApiException(status)
                return resp
            }
            7 -> {
                // The cast checks the concrete type, and the assignment exposes its status through
                // StatusBaseModel; a null status passes.
                val model: StatusBaseModel = resp as PeriodResultModelWithStatus
                val status: StatusModel? = model.status
                if (status != null && !status.isSuccess()) throw BvApiException(status)
                return model
            }
            4 -> {
                return PushGatewayTimeoutService.extractJsonData(resp)
            }
            else -> {
                // This branch only casts and does no status check.
                resp as StatusBaseModel

                return resp
            }
        }
    }

    override fun dispatch(processor: ViewTransition.Listener, consumer: ViewTransition, priority: Boolean) {
        processor.onCancel(consumer)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(actions: EventStream<Any?>): EventStream<Any?> {
        // A new ResponseMapper and adapter are built on every call. Each emitted action is
        // replaced by the observable the adapter returns, and those observables are merged into
        // one stream.
        val mapper = ResponseMapper(3)
        return actions.flatMap(RxFunctionAdapter(mapper, 6) as Callback2<Any?, ObservableSource<Any?>>)
    }

    /**
     * Builds a new registrar on every call and takes the first component named
     * "session-generator"; first throws NoSuchElementException if no component has that name.
     */
    override fun create(parameter: ServiceRequest): Any? = FirebaseSessionsRegistrar().components.first { it.name == "session-generator" }.factory.create(parameter)

    override fun invoke(listener: Any) {
        listener as AnalyticsListener
    }
}
