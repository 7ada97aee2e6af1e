package com.evdavio.feature.casino.domain.usecases

import casino.tickers.JackpotTickerUpdate
import com.evdavio.feature.casino.domain.models.JackpotTicker
import currency.CurrencyFormatter

/** The jackpot tickers, whose amounts go out formatted in each jackpot's currency. */
class JackpotTickerStore : TickerStore<JackpotTicker, JackpotTickerUpdate>() {
    val formatter = CurrencyFormatter
}
