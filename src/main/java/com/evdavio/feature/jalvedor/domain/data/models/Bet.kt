package com.evdavio.feature.jalvedor.domain.data.models

/**
 * A bet on the betslip: what the user stakes on it and whether it is each way.
 */
abstract class Bet {
    var stake: Double = 0.0
    var eachWay: Boolean = false
}

fun Bet.hasStake(): Boolean = stake > 0.0

/** The selection a single bet is on. */
data class BetOutcome(val id: Long, val description: String, val price: OddsPrice)

/** A price as the server sends it: the decimal value and the fractional text shown. */
data class OddsPrice(val decimalValue: Double, val displayValue: String?)

/** A bet on one outcome (its price as last pushed); [changed] marks a price or line change the user has not seen yet. */
open class SingleBet(var outcome: BetOutcome, val isInRunning: Boolean) : Bet() {
    var changed: Boolean = false

    companion object {
        /** The place terms a bet row shows under its each-way box: the market's terms when it is each way, else nothing. */
        @JvmStatic
        fun getEachWayMarketPlaceDescription(eachWay: Boolean, eachWayTerms: String?): String =
            if (eachWay) eachWayTerms.orEmpty() else ""
    }
}

/** A lucky-dip single: the runner is drawn when the bet is placed, so it is placed on its own. */
class SyreVikBet(outcome: BetOutcome, isInRunning: Boolean) : SingleBet(outcome, isInRunning)

/** A multiple over the slip's singles, keyed by its type ("DOUBLE", "TREBLE"...), at [odds]; [title] names it to the user. */
class MultipleBet(val key: String, val odds: Double, val oddsFormatted: String?, val title: String = key) : Bet()
