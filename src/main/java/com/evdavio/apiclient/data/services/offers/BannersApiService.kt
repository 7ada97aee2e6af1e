package com.evdavio.apiclient.data.services.offers

import com.evdavio.apiclient.data.models.offers.BonusCodeRequestModel
import com.evdavio.apiclient.data.models.offers.BonusCodeResultModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit service of the app's REST API for the offers' banners and bonus codes.
 */
interface BannersApiService {

    /** Applies a bonus code: the offers it unlocks, or a failed status that says why it was refused. */
    @POST("offers/bonus-code")
    suspend fun applyBonusCode(@Body request: BonusCodeRequestModel): Response<BonusCodeResultModel>

    /** The image urls of the banners shown at [location], a place in the app (none when it has no banners). */
    @GET("offers/banners")
    suspend fun getBanners(@Query("location") location: String): List<String>
}
