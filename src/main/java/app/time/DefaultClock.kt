package app.time

/** The device's own clock. */
object DefaultClock : Clock()
