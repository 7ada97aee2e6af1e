package eventlevel

import com.evdavio.apiclient.data.services.inplay.EventLevelApiService

/** Fetches an event page's data from the server's [apiService]. */
class EventLevelFetchUseCase(@JvmField val apiService: EventLevelApiService)
