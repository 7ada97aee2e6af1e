package com.evdavio.apiclient.data.services.casino

import com.evdavio.feature.casino.domain.models.Component
import com.evdavio.feature.casino.domain.models.SwitchFavouriteGameData
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit service of the app's REST API for the casino lobby.
 */
interface CasinoApiService {

    @GET("casino/categories/{category}/components")
    fun getComponents(@Path("category") category: String): Single<List<Component>>

    @GET("casino/favourites")
    suspend fun getFavouriteGames(): List<Long>

    @POST("casino/favourites")
    fun switchFavouriteGame(@Body data: SwitchFavouriteGameData): Single<SwitchFavouriteGameData>
}
