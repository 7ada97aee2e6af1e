package app.flows

/** A stream of events: send hands a value to whoever listens on it. */
fun interface Flow2 {
    fun send(value: Any)
}
