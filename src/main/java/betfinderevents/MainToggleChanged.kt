package betfinderevents

/** The race finder's main (the won-today row's fourth) toggle was switched; holds its new state. */
class MainToggleChanged(val checked: Boolean)
