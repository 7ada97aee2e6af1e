package app.time

/** The wall clock the app's time rules read, so that a test can set the time they see. */
open class Clock {
    open fun currentTimeMillis(): Long = System.currentTimeMillis()
}
