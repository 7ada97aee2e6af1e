/*
 * Carries a bet's settled stake, whether it is single, and the each-way flag.
 */
package app.jalvedor.messages

data class StakeSettledMessage(val betId: Long, val isSingle: Boolean, val newStake: Double, val isEachWayChecked:Boolean)
