package mappers

import app.casino.filters.GamesFilterParameters
import com.evdavio.apiclient.data.models.casino.GamesModel
import com.evdavio.feature.casino.domain.models.SoughtGames

/** A page of games from the server, for a search or a lobby list alike: its games, next page, count and suggested query. */
class GamesOutputMapper : OutputMapper<GamesModel, GamesFilterParameters, SoughtGames> {
    override fun process(input: GamesModel, parameters: GamesFilterParameters) =
        input.result.let { SoughtGames(it.games, it.nextPageNumber, it.totalCount, it.suggestedGamesQuery) }
}
