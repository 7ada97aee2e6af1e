package jalvedor.action

/**
 * Confirms the bets shown for placement.
 */
object ConfirmAction : JalvedorAction
