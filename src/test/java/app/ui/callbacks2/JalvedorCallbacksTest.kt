/*
 * Drives JalvedorCallbacks over ManageCasinoTickers with ticks 1 and 2. The first tick adds the
 * jackpot's 0.25 increment to 1000.0 and emits one update formatted as "£1,000.25". Jackpot
 * tickers are disabled before the second tick, so only one jackpot update appears. Bingo ticker
 * "2" ends at 8 after both ticks and emits an update on each, while ticker "3", whose first flag
 * is false, emits none.
 */
package app.ui.callbacks2

import casino.tickers.JackpotTickerUpdate
import casino.tickers.SimpleTickerUpdate
import com.evdavio.feature.casino.domain.models.JackpotTicker
import com.evdavio.feature.casino.domain.models.SimpleTicker
import com.evdavio.feature.casino.domain.usecases.ManageCasinoTickers
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

class JalvedorCallbacksTest {

    @Test
    fun eachTickAddsTheJackpotsIncrementAndCountsDownTheBingoTimers() {
        val locale = Locale.getDefault()
        // The expected currency text assumes the UK default locale, so it is set here and the
        // previous locale is restored in the finally.
        Locale.setDefault(Locale.UK)
        try {
            val tickers = ManageCasinoTickers()
            val jackpot = JackpotTicker(1000.0, 0.25, "GBP")
            tickers.jackpotTickers.items["1"] = jackpot
            val bingo = SimpleTicker(true, 10L)
            tickers.simpleTickers.items["2"] = bingo
            tickers.simpleTickers.items["3"] = SimpleTicker(false, 10L)
            // test() subscribes before any tick, so every emission is recorded in order.
            val jackpots = tickers.jackpotTickers.updates.stream.test()
            val simple = tickers.simpleTickers.updates.stream.test()

            JalvedorCallbacks(tickers, 1).invoke(1L)
            tickers.jackpotTickersEnabled = false
            JalvedorCallbacks(tickers, 1).invoke(2L)

            jackpots.assertValuesOnly(JackpotTickerUpdate(jackpot, "£1,000.25"))
            assertEquals(1000.25, jackpot.value, 0.0)
            assertEquals(8L, bingo.bingoNextGameStart)
            assertEquals(listOf(bingo, bingo), simple.values().map(SimpleTickerUpdate::ticker))
        } finally {
            Locale.setDefault(locale)
        }
    }
}
