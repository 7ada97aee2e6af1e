package filters

/** The race finder's place each-way toggle was switched; holds its new state. */
class PlaceEachWayToggleEvent(enabled: Boolean) : ToggleBase(enabled)
