package betfinderevents

/** The race finder's fifth toggle was switched; holds its new state. */
class FifthToggleChanged(val checked: Boolean)
