package app.actions

/**
 * The amounts of the betslip's tax information dialog, all in the account's [currencyCode]: the
 * registration tax, the free-bet winnings, the stake below which the bet is re-offered
 * ([stakeReduceThreshold], from [minReoffer]) and the referral task's amount.
 */
data class TaxDialogData(
    val registrationTax: Double,
    val freeBetWinnings: Double,
    val currencyCode: String?,
    val minReoffer: Double,
    val stakeReduceThreshold: Double,
    val rafTask: Double,
)
