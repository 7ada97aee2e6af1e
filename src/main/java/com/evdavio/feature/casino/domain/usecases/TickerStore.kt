package com.evdavio.feature.casino.domain.usecases

/** One kind of casino ticker: the tickers by game id ([items]) and their [updates]. */
open class TickerStore<T, U : Any> {
    val items = LinkedHashMap<String, T>()

    val updates = TickerUpdates<U>()
}
