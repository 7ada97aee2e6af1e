package com.evdavio.feature.casino.domain.usecases

/** One kind of casino ticker: the tickers by game id ([items]) and their [updates]. */
open class TickerStore<T, U : Any> {
    val items = LinkedHashMap<String, T>()

    val updates = TickerUpdates<U>()

    /** The tickers by the id of their game (the numeric keys of [items]). */
    val cache: Map<Long, T>
        get() = items.entries.mapNotNull { (key, ticker) -> key.toLongOrNull()?.let { it to ticker } }.toMap()
}
