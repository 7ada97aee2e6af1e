package app.payload

/** What a payload stream hands on. */
sealed class PayloadEvent {
    /** A payload's data, key to value. */
    data class Data(val data: Map<*, *>) : PayloadEvent()
}
