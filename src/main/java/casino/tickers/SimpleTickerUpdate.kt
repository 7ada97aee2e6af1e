package casino.tickers

import com.evdavio.feature.casino.domain.models.SimpleTicker

/** A simple ticker's new state (a bingo countdown one tick lower). */
data class SimpleTickerUpdate(val ticker: SimpleTicker)
