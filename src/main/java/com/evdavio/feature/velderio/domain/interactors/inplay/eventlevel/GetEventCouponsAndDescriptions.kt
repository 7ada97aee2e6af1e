package com.evdavio.feature.velderio.domain.interactors.inplay.eventlevel

import com.evdavio.apiclient.data.services.inplay.EventLevelApiService
import enhancedoutcome.EnhancedOutcomeProxy

/**
 * The in-play event's coupons and descriptions: the event-level [apiService] of the app's server and the
 * [enhancedOutcomeProxy]. `eventlevel.OutcomeSource` (app/di/factories2/OutcomeSourceFactory) is this class.
 */
class GetEventCouponsAndDescriptions(val apiService: EventLevelApiService, val enhancedOutcomeProxy: EnhancedOutcomeProxy)
