package app.di.services

import com.evdavio.feature.casino.domain.models.FilteredGames
import com.evdavio.feature.casino.domain.models.Game
import javax.inject.Inject

/**
 * The casino lobby's games: filters a list by the studio that makes them.
 */
class CasinoRepository @Inject constructor() {

    /** The games of the given studio, in list order; without a studio, all of them. */
    fun getFilteredGames(gameList: ArrayList<Game>, studioId: Int?): FilteredGames =
        FilteredGames(if (studioId == null) gameList.toList() else gameList.filter { it.studio?.id == studioId.toLong() })
}
