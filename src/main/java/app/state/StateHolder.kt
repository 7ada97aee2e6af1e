package app.state

/** Holds a screen's current state [value]. */
class StateHolder(var value: Any? = null)
