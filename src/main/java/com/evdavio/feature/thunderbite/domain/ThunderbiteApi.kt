package com.evdavio.feature.thunderbite.domain

import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The Thunderbite promotion games on the app's server.
 */
interface ThunderbiteApi {
    @GET("thunderbite/games/{gameId}")
    suspend fun getGame(@Path("gameId") gameId: String): ThunderbiteGame
}

/** [url] is the page that plays the game. */
data class ThunderbiteGame(val url: String)
