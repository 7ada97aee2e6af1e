package app.jalvedor.results

/**
 * The stake the quick betslip shows next, and whether it came from the user's own typing.
 */
data class StakeUpdate(val stake: Double, val fromInput: Boolean)
