/*
 * Fetches a game's URL by id through the injected API, suspending until it answers.
 */
package repository

import com.evdavio.feature.thunderbite.domain.ThunderbiteApi
import javax.inject.Inject

class ThunderbiteRepository @Inject constructor(
    private val api: ThunderbiteApi,
) {
    suspend fun getGameUrl(gameId: String): String = api.getGame(gameId).url
}
