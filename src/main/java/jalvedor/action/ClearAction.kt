package jalvedor.action

/**
 * Empties the betslip.
 */
object ClearAction : JalvedorAction
