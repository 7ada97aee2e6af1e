package filters

/** The race finder's accept-odds-changes toggle was switched; holds its new state. */
class AcceptOddsToggleEvent(enabled: Boolean) : ToggleBase(enabled)
