package com.evdavio.apiclient.data.services.streaming

import com.evdavio.apiclient.data.models.streaming.LiveStreamDetailsStatusBaseModel
import com.evdavio.apiclient.data.models.streaming.LiveStreamInfoStatusBaseModel
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Live streams: whether an event's stream may be watched, and where a stream plays.
 */
interface LiveStreamApiService {

    @GET("streaming/events/{eventId}/info")
    fun getLiveStreamInfo(@Path("eventId") eventId: Long): Single<Response<LiveStreamInfoStatusBaseModel>>

    @GET("streaming/streams/{streamId}")
    fun getLiveStreamDetails(@Path("streamId") streamId: String): Single<Response<LiveStreamDetailsStatusBaseModel>>
}
