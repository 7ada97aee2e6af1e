package jalvedor.action

/**
 * The bonus-funds checkbox changed.
 */
object BonusAction : JalvedorAction
