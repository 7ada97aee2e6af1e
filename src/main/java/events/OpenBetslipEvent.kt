package events

/** A tap on the quick betslip: open the full betslip. */
object OpenBetslipEvent
