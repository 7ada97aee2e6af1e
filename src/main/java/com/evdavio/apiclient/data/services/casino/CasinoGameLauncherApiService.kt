/*
 * Asks the server for a casino game's launch link, given the game's numeric id.
 */
package com.evdavio.apiclient.data.services.casino

import com.evdavio.apiclient.data.models.casino.FtpGameResponseModel
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Launch links of casino games.
 */
interface CasinoGameLauncherApiService {

    /**
     * The answer comes wrapped in a Response, so check its status before reading the link.
     */
    @GET("casino/games/{gameId}/launch")
    fun loadFtpGameUrl(@Path("gameId") gameId: Long): Single<Response<FtpGameResponseModel>>
}
