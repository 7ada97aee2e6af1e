package jalvedor.action

/**
 * Accepts the changed prices and lines.
 */
object AcceptAction : JalvedorAction
