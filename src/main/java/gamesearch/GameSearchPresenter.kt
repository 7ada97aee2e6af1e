package gamesearch

import io.reactivex.subjects.BehaviorSubject

/** One game in the search's results. */
data class GameItem(val id: Long, val isFavourite: Boolean)

/** The search results' list: the games it shows. */
class GameResultsAdapter {
    var games: List<GameItem> = emptyList()
}

/** The casino game search's presenter: the games found go to its [resultsAdapter], and [updateResults] hands them to the screen ([results]). */
class GameSearchPresenter {
    var resultsAdapter: GameResultsAdapter? = null

    val results: BehaviorSubject<List<GameItem>> = BehaviorSubject.create()

    fun updateResults() = results.onNext(resultsAdapter?.games.orEmpty())
}
