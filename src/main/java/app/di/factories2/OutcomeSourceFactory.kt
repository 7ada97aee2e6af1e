/*
 * Builds a new GetEventCouponsAndDescriptions on each get() from the EventLevelApiService that
 * apiServiceProvider yields and the EnhancedOutcomeProxy that enhancedOutcomeProvider yields, with
 * no index switch.
 */
package app.di.factories2

import com.evdavio.apiclient.data.services.inplay.EventLevelApiService
import enhancedoutcome.EnhancedOutcomeProxy
import com.evdavio.feature.velderio.domain.interactors.inplay.eventlevel.GetEventCouponsAndDescriptions
import app.di4.Factory
import javax.inject.Provider
import outcomes.di.EnhancedOutcomeProxyProvider

class OutcomeSourceFactory(
    val owner: CommonUtils,
    val apiServiceProvider: Provider<EventLevelApiService>,
    val enhancedOutcomeProvider: EnhancedOutcomeProxyProvider
) : Factory<Any> {

    override fun get(): Any {
        val apiService = apiServiceProvider.get()
        // The result of enhancedOutcomeProvider.get() is cast, so it must be an
        // EnhancedOutcomeProxy or a ClassCastException is thrown.
        val enhancedOutcome = enhancedOutcomeProvider.get() as EnhancedOutcomeProxy
        return GetEventCouponsAndDescriptions(
            apiService,
            enhancedOutcome
        )
    }
}
