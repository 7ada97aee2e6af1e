package betfinderdata

import com.evdavio.apiclient.data.models.sports.calrinex.RaceModel
import com.evdavio.apiclient.data.services.calrinex.CalriNexApiService

/** The select-race page's race, from the race finder's service. */
class SelectRaceService(private val apiService: CalriNexApiService) {

    suspend fun race(eventId: Long): RaceModel = apiService.getRace(eventId)
}
