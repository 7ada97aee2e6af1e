package jalvedor.action

/**
 * Asks for the odd the user selected (a price or SP).
 */
object SelectedOddRequest : JalvedorAction
