package com.evdavio.apiclient.data.models.account.limithistory

/** The changes made to one kind of limit, newest first, with the history section's texts. */
data class LimitHistoryResponse(
    val title: String? = null,
    val showAllText: String? = null,
    val items: List<Item>? = null,
) {
    /** One change: what was set (or lifted) and when. */
    data class Item(val description: String? = null, val date: String? = null)
}
