package betfinderevents

/** The race finder's won-today distance toggle was switched; holds its new state. */
class WonTodayDistanceChanged(val checked: Boolean)
