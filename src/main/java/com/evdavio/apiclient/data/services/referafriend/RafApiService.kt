package com.evdavio.apiclient.data.services.referafriend

import com.evdavio.raf.v2.data.model.RafLaunch
import com.evdavio.raf.v2.data.model.ReferralList
import com.evdavio.raf.v2.data.model.ReferralDetails
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** Retrofit service of the app's REST API for the refer-a-friend campaign. */
interface RafApiService {
    /** The campaign as the customer sees it, or 404 when there is none. */
    @GET("raf/launch")
    suspend fun launch(): Response<RafLaunch>

    /** One referral's rewards so far. */
    @GET("raf/referrals/{id}/details")
    suspend fun referralDetails(@Path("id") referralId: String): Response<ReferralDetails>

    /** Every friend referred, ordered by [sortBy] (a SortingMethod's name), descending or not. */
    @GET("raf/referrals")
    suspend fun referrals(@Query("sortBy") sortBy: String, @Query("descending") descending: Boolean): Response<ReferralList>

    /** The first version's screen: steps, referral link, referrals, FAQ and terms. */
    @GET("raf/qrcode")
    suspend fun qrCode(): Response<app.referafriend.model.QrCodeHolder>
}
