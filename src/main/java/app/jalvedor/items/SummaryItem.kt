package app.jalvedor.items

/** The betslip's summary line (total stake and possible returns) in its list of bets. */
class SummaryItem
