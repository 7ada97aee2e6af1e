package filters

/** The race finder's each-way-best toggle (the won-today row's second) was switched; holds its new state. */
class EachWayBestToggleEvent(enabled: Boolean) : ToggleBase(enabled)
