package toggles

/** A toggle's holder: a click runs [onClick], when one is set. */
class ToggleHolder(val onClick: (() -> Unit)? = null)
