package state

/**
 * A saved state: the widgets presenter holds one and reads none of it yet; a betslip toggle's
 * state is kept as whether it is [enabled].
 */
class StateHolder(val enabled: Boolean = false)
