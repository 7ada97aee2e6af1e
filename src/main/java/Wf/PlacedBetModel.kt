package Wf

import Xf.BetState
import cashoutmodel.CashoutLegStatus
import m8.BetLeg

/**
 * A my-bets row: the placed [bet], its legs ([bets]), the row's [title]; [useAlternativeIcon]
 * picks the second result icon where a result has two.
 */
class PlacedBetModel(
    val bet: Bet,
    val bets: List<BetLeg>,
    val title: String,
    val useAlternativeIcon: Boolean,
) {
    /** [id] is the placed bet's id, which a cash-out names. */
    class Bet(
        val result: Result,
        val state: BetState,
        val details: Details,
        val cashoutOffer: CashoutOffer?,
        val id: String = "",
    )

    /** A bet's result, in the order the row picks its icon and colour; OPEN and UNKNOWN show neither. */
    enum class Result { OPEN, LOST, WON, VOID, HALF_LOST, PUSH, CASHED_OUT, PUSH_LOST, PARTIAL_CASHED_OUT, PUSH_WON, UNKNOWN }

    class Details(val labels: Labels?, val odds: Odds?)

    /** [betSource] names where the bet was placed from. */
    class Labels(val betSource: String?)

    /** The bet's total odds as the server displays them. */
    class Odds(val value: String?)

    /** What cashing the bet out pays now; [suspendedLegs] are set while cash-out is suspended. */
    class CashoutOffer(val amount: Double, val suspendedLegs: ArrayList<CashoutLegStatus>?)
}
