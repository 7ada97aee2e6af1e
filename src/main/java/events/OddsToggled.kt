package events

/** The race finder's odds bands, posted on the bus as each toggle changes. */
class ShortOddsToggled(val checked: Boolean)

class MediumOddsToggled(val checked: Boolean)

class LongOddsToggled(val checked: Boolean)
