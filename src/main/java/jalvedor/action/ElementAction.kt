package jalvedor.action

/**
 * A betslip element was tapped.
 */
object ElementAction : JalvedorAction
