package calrinex

import com.evdavio.apiclient.data.models.sports.calrinex.RaceModel
import com.evdavio.apiclient.data.services.calrinex.CalriNexApiService

/** The race cards' repository over the races [apiService] of the app's server. */
class CalriNexRepository(val apiService: CalriNexApiService) {

    /** The races of [eventIds], each with its runners shortest price first. */
    suspend fun results(eventIds: LongArray): List<RaceModel> = apiService.getResults(eventIds.joinToString(","))
}
