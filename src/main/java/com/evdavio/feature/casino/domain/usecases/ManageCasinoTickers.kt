package com.evdavio.feature.casino.domain.usecases

import casino.tickers.SimpleTickerUpdate
import casino.tickers.VideoStreamTickerUpdate
import com.evdavio.feature.casino.domain.models.SimpleTicker
import com.evdavio.feature.casino.domain.models.VideoStreamTicker
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import tickers.BaccaratTicker
import tickers.TickerAction

/** The casino lobby's tickers: jackpots, video streams and simple (bingo countdown) ones; the first two can be switched off. */
class ManageCasinoTickers {
    var jackpotTickersEnabled = true

    var videoStreamTickersEnabled = true

    val jackpotTickers = JackpotTickerStore()

    val videoStreamTickers = TickerStore<VideoStreamTicker, VideoStreamTickerUpdate>()

    val simpleTickers = TickerStore<SimpleTicker, SimpleTickerUpdate>()

    /** The baccarat games' roads. */
    val baccaratTickers = TickerStore<BaccaratTicker, BaccaratTicker>()

    /** The video streams, by the name the lobby's components read them by. */
    val videoStreams get() = videoStreamTickers

    /** What the tickers were asked to subscribe to, in order. */
    val subscriptions = LinkedHashSet<TickerAction>()

    /** Subscribes to what [action] names. */
    fun execute(action: TickerAction) {
        subscriptions.add(action)
    }

    companion object {
        private var instance: ManageCasinoTickers? = null

        /** The one set of casino tickers the app shares. */
        @Synchronized
        fun getInstance(bus: Bus, webSocketService: WebSocketService, accountManager: AccountManagerProxy): ManageCasinoTickers =
            instance ?: ManageCasinoTickers().also { instance = it }
    }
}
