package toggles

import filters.ToggleBase

/** The won-today row's first toggle was switched; holds its new state. */
class ToggleChangedEvent(enabled: Boolean) : ToggleBase(enabled)
