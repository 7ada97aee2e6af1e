package eventlevel

import com.evdavio.apiclient.data.services.inplay.EventLevelApiService
import enhancedoutcome.EnhancedOutcomeProxy

/** The event's outcomes: the event-level [apiService] of the app's server and the [enhancedOutcomeProxy]. */
class OutcomeSource(val apiService: EventLevelApiService, val enhancedOutcomeProxy: EnhancedOutcomeProxy)
