package searchresults

import com.evdavio.feature.casino.domain.models.Game

/** A page of the casino search's results: the games it found. */
class SearchResultState(val results: List<Game>)
