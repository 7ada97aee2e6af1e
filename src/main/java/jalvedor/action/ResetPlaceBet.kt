package jalvedor.action

/**
 * Puts the place-bet button back after a failed or cancelled placement.
 */
object ResetPlaceBet : JalvedorAction
