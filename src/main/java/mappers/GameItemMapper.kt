package mappers

import com.evdavio.feature.casino.domain.models.Game
import com.evdavio.feature.casino.ui.mvi.search.SearchResultItem

/** Games as rows of the casino search's results. */
object GameItemMapper {
    fun map(games: List<Game>): List<SearchResultItem> = games.map(Game::toItem)
}
