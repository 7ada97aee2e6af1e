package mappers

import com.evdavio.apiclient.data.models.casino.GetGamesInputModel
import com.evdavio.feature.casino.domain.models.GetGamesInput

/** A casino games search as the server's search endpoint takes it: the query, the page size and the categories. */
class GamesSearchInputMapper : InputMapper<GetGamesInput, GetGamesInputModel> {
    override fun process(input: GetGamesInput) = GetGamesInputModel(input.query, input.count, input.categories)
}
