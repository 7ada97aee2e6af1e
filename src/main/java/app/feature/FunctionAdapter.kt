/*
 * Provides extractor arrays, result mappers, merge functions and a component factory. It holds no
 * target and chooses its behavior only from the method number. The two secondary constructors
 * ignore their arguments and set method to 4 or 3, depending on how many arguments they take.
 */
package app.feature

import callbacks.BiCallback
import callbacks.Callback2
import com.evdavio.apiclient.data.models.account.sgp.PortalSupportCards
import com.evdavio.apiclient.data.models.inplay.overview.MarketsSuspensionResultModelWithStatus
import com.evdavio.apiclient.data.models.streaming.LiveStreamInfoStatusBaseModel
import com.evdavio.enhancedoutcomes.data.models.EnhancedOffersResponseDto
import com.evdavio.feature.velderio.domain.models.overview.OverviewModel
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import components.ComponentFactory
import components.ServiceRequest
import containers.ContainerExtractor
import events.ConfigHolder
import extractor.ExtractorFactory
import extractor.ResultHolder
import formats.FormatExtractor
import playback.EventPayload
import support.SupportResult
import suspensions.SuspensionMapper

class FunctionAdapter(private val method: Int) :
    ExtractorFactory,
    ConfigHolder.ConfigCallback,
    Callback2,
    ComponentFactory,
    BiCallback {

    constructor(consumerListener: EventPayload.EventConsumerListener, flag: Boolean) : this(4)

    constructor(consumerListener: EventPayload.EventConsumerListener, flag: Boolean, extra: Int) : this(3)

    /**
     * Method 2 yields a container extractor; every other number yields a format extractor.
     */
    override fun createExtractors(): Array<ResultHolder> = when (method) {
        2 -> arrayOf(ContainerExtractor())
        else -> arrayOf(FormatExtractor())
    }

    /**
     * Method 5 unwraps the result of an offers response. Every other number, including the 3 and 4
     * set by the secondary constructors, treats value as a stream status model and returns its
     * nested payload.
     */
    override fun apply(value: Any): Any? = when (method) {

        5 -> {
            value as EnhancedOffersResponseDto
            value.result
        }

        else -> {
            value as LiveStreamInfoStatusBaseModel
            value.payload.payload
        }
    }

    override fun apply(value: Any, other: Any): Any = when (method) {

        // Method 9 attaches suspension descriptions to the overview model and returns that same
        // model. It uses an empty map when the status has no result or no reasons.
        9 -> {
            val model = value as OverviewModel
            val status = other as MarketsSuspensionResultModelWithStatus
            val reasons = status.result?.sportSuspensionReasons
            model.suspensionDescriptions =
                if (reasons != null) SuspensionMapper.toDescriptions(reasons) else emptyMap()
            model
        }

        else -> {
            // Every other method copies the support cards onto the result and returns the changed
            // result.
            val result = value as SupportResult
            val cards = other as PortalSupportCards
            result.supportCards = cards.cards
            result
        }
    }

    override fun invoke(value: Any) {
        // Only checks the listener type; nothing else is done for these events.
        value as EventPayload
    }

    /**
     * Delegates to the registrar's static e, passing the request, which may be null.
     */
    override fun create(pqServiceRequest: ServiceRequest?): Any? = FirebaseSessionsRegistrar.e(pqServiceRequest)


}
