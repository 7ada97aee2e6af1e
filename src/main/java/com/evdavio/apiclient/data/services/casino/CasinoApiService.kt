package com.evdavio.apiclient.data.services.casino

import com.evdavio.apiclient.data.models.account.TranslationsModel
import com.evdavio.apiclient.data.models.casino.GameCategoriesModel
import com.evdavio.apiclient.data.models.casino.GamesModel
import com.evdavio.apiclient.data.models.casino.GetGamesInputModel
import com.evdavio.feature.casino.domain.models.Component
import com.evdavio.feature.casino.domain.models.SwitchFavouriteGameData
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * Retrofit service of the app's REST API for the casino lobby.
 */
interface CasinoApiService {

    @GET("casino/categories/{category}/components")
    fun getComponents(@Path("category") category: String): Single<List<Component>>

    @GET("casino/favourites")
    suspend fun loadFavouriteGamesList(): List<Long>

    @POST("casino/favourites")
    fun switchFavouriteGame(@Body data: SwitchFavouriteGameData): Single<SwitchFavouriteGameData>

    @POST("casino/games/search")
    fun searchGames(@Body input: GetGamesInputModel): Single<GamesModel>

    /** A lobby component's games, at the url the component carries. */
    @GET
    fun getGamesFromUrl(@Url url: String): Single<GamesModel>

    /** A lobby's game categories (and its suppliers' options), by the lobby's type. */
    @GET("casino/lobbies/{lobbyType}/categories")
    fun getGameCategories(@Path("lobbyType") lobbyType: String?): Single<GameCategoriesModel>

    /** The casino lobby's texts. */
    @GET("casino/translations")
    fun getTranslations(): Single<TranslationsModel>
}
