package betfinderevents

/** The race finder's improving-horses toggle was switched; holds its new state. */
class ImprovingHorsesChanged(val checked: Boolean)
