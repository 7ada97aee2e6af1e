package casinomappers

import com.evdavio.feature.casino.domain.models.Game
import gamesearch.GameItem

/** The casino's games as the search results show them. */
object GameMappers {
    fun toGameItems(games: List<Game>): List<GameItem> = games.map { GameItem(it.id, it.isFavourite == true) }
}
