/*
 * Action holding an odd string; compares equal by its value.
 */
package jalvedor.action

data class PlaceBet(val odd: String) : JalvedorAction
