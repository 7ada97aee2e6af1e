package effects

/** The effect of an event that asks for none: the screen stays as it is. */
object NoEffect
