package com.evdavio.apiclient.data.services.calrinex

import com.evdavio.apiclient.data.models.sports.calrinex.RaceModel
import com.evdavio.apiclient.data.models.sports.calrinex.filters.CourseModel
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** Retrofit service of the race finder (bet finder) on the app's REST API. */
interface CalriNexApiService {

    /** The meetings the filter offers, each with its races. */
    @GET("racefinder/meetings")
    suspend fun getMeetings(): List<CourseModel>

    /** One race with its runners, shortest price first. */
    @GET("racefinder/races/{eventId}")
    suspend fun getRace(@Path("eventId") eventId: Long): RaceModel

    /** The races of [eventIds] (comma separated), each with its runners shortest price first. */
    @GET("racefinder/results")
    suspend fun getResults(@Query("eventIds") eventIds: String): List<RaceModel>
}
