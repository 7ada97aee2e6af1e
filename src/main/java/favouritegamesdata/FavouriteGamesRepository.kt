package favouritegamesdata

import com.evdavio.apiclient.data.services.casino.CasinoApiService
import javax.inject.Inject

/** The player's favourite casino games, as the server holds them. */
class FavouriteGamesRepository @Inject constructor(private val apiService: CasinoApiService) {

    suspend fun getFavouriteGameIds(): List<Long> = apiService.loadFavouriteGamesList()
}
