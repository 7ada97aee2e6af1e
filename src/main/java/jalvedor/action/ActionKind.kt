package jalvedor.action

/**
 * An action that only names which betslip control was used.
 */
object ActionKind : JalvedorAction
