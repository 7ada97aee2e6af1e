package com.evdavio.feature.renbelor.zone.domain.api

import com.evdavio.feature.renbelor.core.data.models.CtcResponse
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Retrofit service of the crack-the-code zone; it is built by the app's DI and handed to the zone's
 * repository.
 */
interface CtcRetrofitService {

    /** The player's crack-the-code [zone] ("RENBELOR" or "RAFFLE"): codes, today's casino progress, labels and pages. */
    @GET("ctc/zones/{zone}")
    suspend fun zone(@Path("zone") zone: String): CtcResponse
}
