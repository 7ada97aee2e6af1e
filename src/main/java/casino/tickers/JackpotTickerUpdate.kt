package casino.tickers

import com.evdavio.feature.casino.domain.models.JackpotTicker

/** A jackpot's new amount, [formattedValue] in its own currency. */
data class JackpotTickerUpdate(val ticker: JackpotTicker, val formattedValue: String)
