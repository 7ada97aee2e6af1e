package actions

/** What a screen asks the betslip to do. */
sealed class BetslipAction : NavigationAction() {
    /** Add these outcomes (selections) to the betslip. */
    data class AddOutcomes(val outcomeIds: MutableList<Long> = ArrayList()) : BetslipAction()
}
