package sources

import com.evdavio.apiclient.data.services.inplay.EventLevelApiService

/** The event scoreboards' remote source: the event-level [apiService] of the app's server. */
class EventScoreboardDataSource(val apiService: EventLevelApiService)
