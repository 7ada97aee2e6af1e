package com.evdavio.feature.casino.ui.mvi.search

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evdavio.feature.casino.domain.models.Game
import com.evdavio.feature.casino.domain.models.GetGamesInput
import com.evdavio.feature.casino.domain.models.SoughtGames
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx2.await

/** The casino search screen's view model; its actions are processed by [actionProcessorHolder]. */
class CasinoSearchViewModel(val actionProcessorHolder: CasinoSearchActionProcessorHolder) : ViewModel() {

    /** The recent search keywords, read from [keywordStore] when the app gives one. */
    val recentKeywords = MutableLiveData<MutableList<String>>(mutableListOf())

    var keywordStore: SharedPreferences? = null
        set(value) {
            field = value
            recentKeywords.value = value?.getString(RECENT_KEYWORDS, null)?.split('\n')?.filter { it.isNotEmpty() }?.toMutableList()
                ?: mutableListOf()
        }

    fun persistRecentKeywords() {
        keywordStore?.edit()?.putString(RECENT_KEYWORDS, recentKeywords.value.orEmpty().joinToString("\n"))?.apply()
    }

    /**
     * The search so far: its [SearchState.query], the games of the pages loaded, how many match in all,
     * and the next page to ask for (-1 when there is none).
     */
    class SearchState(var query: String = "", val results: MutableList<Game> = mutableListOf(), var totalCount: Int = 0, var nextPage: Int = -1)

    val searchState = SearchState()

    /** A page of results came: its games follow the ones loaded before. */
    fun update(results: List<Game>) {
        searchState.results.addAll(results)
    }

    /** The games the last search found, whether they or the no-results view show, and whether a search runs. */
    val searchResults = MutableLiveData<List<Game>>(emptyList())
    val resultsVisible = MutableLiveData(false)
    val noResultsVisible = MutableLiveData(false)
    val loading = MutableLiveData(false)

    /** Where the results listed so far end (the next page starts there). */
    var resultsOffset = 0

    /** Forgets the search so far: its query, its games and its pages. */
    fun resetSearch() {
        searchState.query = ""
        searchState.results.clear()
        searchState.totalCount = 0
        searchState.nextPage = -1
    }

    /** Searches the games for [query]: its first page becomes the results; a failed search leaves them as they were. */
    suspend fun search(query: String) {
        val page = runCatching { actionProcessorHolder.getGames(GetGamesInput(query, emptyList())).await() as SoughtGames }
            .onFailure { if (it is CancellationException) { loading.value = false; throw it } }
            .getOrNull()
        if (page != null) {
            resetSearch()
            searchState.query = query
            update(page.games)
            searchState.totalCount = page.totalCount
            searchState.nextPage = page.nextPageNumber?.toInt() ?: -1
            searchResults.value = searchState.results.toList()
            resultsVisible.value = page.games.isNotEmpty()
            noResultsVisible.value = page.games.isEmpty()
        }
        loading.value = false
    }

    /** Tells the observers of [recentKeywords] that its list changed in place. */
    fun notifyRecentKeywordsChanged() {
        recentKeywords.value = recentKeywords.value
    }

    private companion object {
        const val RECENT_KEYWORDS = "recent_keywords"
    }
}
