package app.jalvedor.items

/**
 * A bet in the betslip's list, as its bet row shows it: the selection, event and market, the stake
 * (in [currencyCode]) and its returns, the odds options, each-way terms and the legs of a bet-builder
 * outcome. [status] 1 is an open market; any other status shows the row suspended.
 */
open class JalvedorItem {
    var id: Long = 0
    var betId: Long = 0
    var status: Int = 0
    var selected: Boolean = false
    var selectionName: String = ""
    var eventName: String = ""
    var marketName: String = ""
    var inPlay: Boolean = false
    var currencyCode: String? = null
    var stake: Double = 0.0
    var stakeVisible: Boolean = true
    var bonusEligible: Boolean = false
    var hasStakeMultiplier: Boolean = false
    var potentialReturns: Double = 0.0
    var ifPlacedReturn: Double = 0.0
    var eachWay: Boolean = false
    var eachWayTerms: String? = null
    var odds: String = ""
    var hasOddsChange: Boolean = false
    var hasMultipleOdds: Boolean = false
    /** 0 the current odds, 1 the manually updated ones. */
    var selectedOddsIndex: Int = 0
    var highlighted: Boolean = false
    var outcomeLegs: List<String> = emptyList()
}
