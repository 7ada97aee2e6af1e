package jalvedor.action

/**
 * The each-way toggle was switched; [enabled] is its new state.
 */
data class ToggleState(val enabled: Boolean) : JalvedorAction
