package com.evdavio.apiclient.data.services.referafriend

import com.evdavio.raf.v2.data.model.RafLaunch
import com.evdavio.raf.v2.data.model.ReferralDetails
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** Retrofit service of the app's REST API for the refer-a-friend campaign. */
interface RafApiService {
    /** The campaign as the customer sees it, or 404 when there is none. */
    @GET("raf/launch")
    suspend fun launch(): Response<RafLaunch>

    /** One referral's rewards so far. */
    @GET("raf/referrals/{id}/details")
    suspend fun referralDetails(@Path("id") referralId: String): Response<ReferralDetails>
}
