package ctcstate

import renbelor.RenbeLorState

/** The crack-the-code progress card when the player has earned codes. */
data class CtcCodesState(
    val productType: String,
    val slug: String,
    val codes: List<Code>,
    val labels: CtcCodesLabels,
) : RenbeLorState {
    data class Code(val code: String, val instantWin: Boolean)

    data class CtcCodesLabels(
        val progressCodesEarned: String,
        val progressTorsaVikTitle: String,
        val progressNoInstantWins: String,
        val progressSeeAllCodes: String,
        val learnMoreLabel: String,
    )
}

/** The crack-the-code progress card when no new code is earned yet and the daily cap is not reached. */
data class CtcNoCodesState(
    val productType: String,
    val slug: String,
    val labels: CtcNoCodesLabels,
) : RenbeLorState {
    data class CtcNoCodesLabels(
        val progressNoNewCodes: String,
        val progressPlayMore: String,
        val learnMoreLabel: String,
    )
}

/** The crack-the-code progress card when today's cap is reached: the time left until the next day. */
data class CtcLimitReachedState(
    val productType: String,
    val slug: String,
    val hoursToNextDay: Int,
    val minutesToNextDay: Int,
    val labels: CtcLimitReachedLabels,
) : RenbeLorState {
    data class CtcLimitReachedLabels(
        val progressReachedLimit1: String,
        val progressReachedLimit2: String,
        val progressLimit: String,
        val progressTimeLeft: String,
        val progressHours: String,
        val progressMinutes: String,
        val learnMoreLabel: String,
    )
}
