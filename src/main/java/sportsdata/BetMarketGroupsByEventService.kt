package sportsdata

import com.evdavio.apiclient.data.services.sports.VelderioApiService

/** An event's market groups; the binding sets [apiService] before handing it out. */
class BetMarketGroupsByEventService(@JvmField val kind: Int) {
    lateinit var apiService: VelderioApiService
}
