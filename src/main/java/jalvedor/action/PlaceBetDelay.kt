/*
 * Holds an odd string; never equals a PlaceBet with that string.
 */
package jalvedor.action

data class PlaceBetDelay(val odd: String) : JalvedorAction
