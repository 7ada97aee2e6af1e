package jalvedor.action

/**
 * The trader re-offered a lower stake, which the user took.
 */
data class StakeReofferEvent(val stake: Double) : JalvedorAction
