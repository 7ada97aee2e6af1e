package jalvedor.action

/**
 * Closes the betslip.
 */
object CloseAction : JalvedorAction
