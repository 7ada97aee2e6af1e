package com.evdavio.feature.obrevo.domain.data.converter

import com.evdavio.apiclient.data.models.account.limithistory.LimitHistoryResponse
import com.evdavio.feature.obrevo.ui.viewmodels.HistoryState

/** A history with no changes is Empty; otherwise every change, without the show-all button. */
fun LimitHistoryResponse.toLimitHistory(): HistoryState {
    val entries = items.orEmpty().map { HistoryState.Entry(it.description.orEmpty(), it.date.orEmpty()) }
    if (entries.isEmpty()) return HistoryState.Empty
    return HistoryState.Content(entries, title.orEmpty(), false, showAllText.orEmpty())
}
