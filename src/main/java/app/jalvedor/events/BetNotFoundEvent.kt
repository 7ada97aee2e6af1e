package app.jalvedor.events

/**
 * Posted on the bus when the quick bet's selection is no longer on the betslip.
 */
class BetNotFoundEvent
