package eventlevel

import com.evdavio.apiclient.data.services.inplay.EventLevelApiService

/** The event page's market updates, read from the server's [apiService]. */
class MarketUpdateDataSource(@JvmField val apiService: EventLevelApiService)
