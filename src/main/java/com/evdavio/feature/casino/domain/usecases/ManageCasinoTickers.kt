package com.evdavio.feature.casino.domain.usecases

import casino.tickers.SimpleTickerUpdate
import casino.tickers.VideoStreamTickerUpdate
import com.evdavio.feature.casino.domain.models.SimpleTicker
import com.evdavio.feature.casino.domain.models.VideoStreamTicker

/** The casino lobby's tickers: jackpots, video streams and simple (bingo countdown) ones; the first two can be switched off. */
class ManageCasinoTickers {
    var jackpotTickersEnabled = true

    var videoStreamTickersEnabled = true

    val jackpotTickers = JackpotTickerStore()

    val videoStreamTickers = TickerStore<VideoStreamTicker, VideoStreamTickerUpdate>()

    val simpleTickers = TickerStore<SimpleTicker, SimpleTickerUpdate>()
}
