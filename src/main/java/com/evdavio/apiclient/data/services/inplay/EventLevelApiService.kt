package com.evdavio.apiclient.data.services.inplay

import com.evdavio.apiclient.data.models.inplay.eventlevel.EventLevelModelWithStatus
import com.evdavio.apiclient.data.models.inplay.overview.OverviewModelWithStatus
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Retrofit service of the app's in-play REST API; it is built by the app's DI and handed to the
 * repositories that hold it.
 */
interface EventLevelApiService {

    /** The in-play overview: the live events by competition, with their main markets. */
    @GET("inplay/overview")
    suspend fun getOverview(): OverviewModelWithStatus

    /** An in-play event's page: the event, its scoreboard and its markets. */
    @GET("inplay/events/{eventId}")
    suspend fun getEvent(@Path("eventId") eventId: Long): EventLevelModelWithStatus
}
