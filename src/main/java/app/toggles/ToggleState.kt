package app.toggles

/** A toggle row's state: whether it is on. */
class ToggleState(@JvmField val checked: Boolean)
