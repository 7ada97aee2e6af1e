package app.search.history

import javax.inject.Provider

/** Hands on the search history it was given. */
class SearchHistoryProvider(private val history: SearchHistory) : Provider<SearchHistory> {
    override fun get(): SearchHistory = history
}
