package tabs

/** One tab of the betslip's tab group. */
interface BetslipTab
