package jalvedor.action

/**
 * A new stake typed (or re-offered) for the bet, with its each-way choice.
 */
data class StakeChangeEvent(val stake: Double, val eachWay: Boolean) : JalvedorAction
