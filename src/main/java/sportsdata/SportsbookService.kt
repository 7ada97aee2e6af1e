package sportsdata

import com.evdavio.apiclient.data.services.sports.VelderioApiService

/** The sportsbook's data, over the sports REST service. */
class SportsbookService(val apiService: VelderioApiService)
