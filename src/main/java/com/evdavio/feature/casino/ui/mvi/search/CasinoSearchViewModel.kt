package com.evdavio.feature.casino.ui.mvi.search

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evdavio.feature.casino.domain.models.Game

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

    /** Tells the observers of [recentKeywords] that its list changed in place. */
    fun notifyRecentKeywordsChanged() {
        recentKeywords.value = recentKeywords.value
    }

    private companion object {
        const val RECENT_KEYWORDS = "recent_keywords"
    }
}
