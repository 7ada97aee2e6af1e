/*
 * Marks and trims a casino game list. The repository first narrows the list by studio, then
 * favourite IDs from either the use case or the caller are stamped onto each game, and finally
 * studio 172 games are removed while the flag is off.
 */
package app.casino.lobby

import app.di.services.CasinoRepository
import com.evdavio.feature.casino.domain.models.FilteredGames
import com.evdavio.feature.casino.domain.models.Game
import com.evdavio.feature.flags.FeatureFlag
import javax.inject.Inject

class GameListFilter @Inject constructor(
    private val repository: CasinoRepository,
    private val getFavouriteGames: GetFavouriteGamesUseCase,
    private val featureFlag: FeatureFlag,
) {
    suspend fun filterGames(
        gameList: ArrayList<Game>,
        studioId: Int?,
        forFavouriteGames: Boolean,
        favourites: List<Long>?
    ): FilteredGames {
        val filtered = repository.getFilteredGames(gameList, studioId)
        // When forFavouriteGames is true, the caller's favourites argument is ignored and the
        // fetched IDs replace it.
        filtered.favourites = if (forFavouriteGames) getFavouriteGames.fetchFavouriteGameIds() else favourites
        // A null favourites list leaves each game's isFavourite as the repository returned it.
        filtered.favourites?.let { favouriteIds ->
            filtered.games.forEach { it.isFavourite = it.id in favouriteIds }
        }
        // Games of studio 172 stay hidden unless the feature flag allows them
        val filteredGames = filtered.games.filter {
            !(!featureFlag.isEnabled("AD_10611_SHOW_PRAGMATIC_BINGO_GAMES") && it.studio?.id == 172L)
        }
        return filtered.copy(games = filteredGames)
    }
}
