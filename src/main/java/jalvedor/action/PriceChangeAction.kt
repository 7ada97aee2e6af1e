package jalvedor.action

/**
 * The price of a selection changed.
 */
object PriceChangeAction : JalvedorAction
