/*
 * The states a limit-history section moves through: empty, loading, an error with its message, or
 * listed entries with a title and a show-all button.
 */
package com.evdavio.feature.obrevo.ui.viewmodels

/** What a limit-history section shows. */
sealed class HistoryState {
    data object Empty : HistoryState()
    data object Loading : HistoryState()
    data class Error(val message: String) : HistoryState()
    data class Content(
        val items: List<Entry>,
        val title: String,
        val showAllButton: Boolean,
        val buttonText: String,
    ) : HistoryState()

    data class Entry(val description: String, val date: String)
}
