package state

/** The widgets presenter's saved state; the presenter holds one and reads none of it yet. */
class StateHolder
