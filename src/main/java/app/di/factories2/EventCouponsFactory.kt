/*
 * Builds a new GetEventCouponsAndDescriptions per get() call from the event-level API service and
 * the enhanced-outcome proxy supplied by its two providers.
 */
package app.di.factories2

import app.di4.Factory
import app.di4.Provider2

import enhancedoutcome.EnhancedOutcomeProxy
import outcomes.di.EnhancedOutcomeProxyProvider

import com.evdavio.apiclient.data.services.inplay.EventLevelApiService
import com.evdavio.feature.velderio.domain.interactors.inplay.eventlevel.GetEventCouponsAndDescriptions

class EventCouponsFactory(val module: CommonUtils, val serviceProvider: Provider2<*>, val enhancedOutcomeProvider: EnhancedOutcomeProxyProvider) : Factory<Any> {
    /**
     * A provider returning the wrong type fails here with ClassCastException.
     */
    override fun get(): Any = GetEventCouponsAndDescriptions(
        serviceProvider.get() as EventLevelApiService,
        enhancedOutcomeProvider.get() as EnhancedOutcomeProxy)
}
