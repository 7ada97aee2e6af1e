package mappers

import com.evdavio.feature.casino.domain.models.SwitchFavouriteGameData
import com.evdavio.feature.casino.ui.mvi.search.SearchResultItem

/** Maps a use case's answer to what a screen is shown; [kind] 7: a switched favourite to its search result item. */
class ResultMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        (value as SwitchFavouriteGameData).let { SearchResultItem(it.gameId, it.isFavourite) }
}
