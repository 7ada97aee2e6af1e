package model

/** Whether a bet slip takes part in crack the code, with the title and subtitle the slip shows for it. */
data class CtcBetSlipState(
    val isEligible: Boolean,
    val title: String,
    val subtitle: String,
)
