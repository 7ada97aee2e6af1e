package calrinex

import com.evdavio.apiclient.data.services.calrinex.CalriNexApiService

/** The race cards' repository over the races [apiService] of the app's server. */
class CalriNexRepository(val apiService: CalriNexApiService)
