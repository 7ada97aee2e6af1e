package app.casino.lobby

import com.evdavio.apiclient.data.models.casino.GamesModel
import com.evdavio.feature.casino.domain.models.Component

/** The games of a lobby row's games-from-url answer ([component] and [url] name the row it was fetched for). */
class GamesResponseFunction(val kind: Int, val component: Component, val url: String) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = (value as GamesModel).result.games
}
