package app.casino.lobby

import favouritegamesdata.FavouriteGamesRepository

/** The ids of the player's favourite casino games, read from the server each time. */
class GetFavouriteGamesUseCase(private val repository: FavouriteGamesRepository) {

    suspend fun fetchFavouriteGameIds(): List<Long> = repository.getFavouriteGameIds()
}
