package com.evdavio.apiclient.data.services.inplay

import com.evdavio.apiclient.data.models.inplay.overview.OverviewModelWithStatus
import retrofit2.http.GET

/**
 * Retrofit service of the app's in-play REST API; it is built by the app's DI and handed to the
 * repositories that hold it.
 */
interface EventLevelApiService {

    /** The in-play overview: the live events by competition, with their main markets. */
    @GET("inplay/overview")
    suspend fun getOverview(): OverviewModelWithStatus
}
