package app.formatting

/** Turns a server error into the text that a screen shows. */
object ErrorFormatter {
    /** "message (code)", or "Error code" when the server sent no message. */
    fun format(message: String?, errorCode: Int): String =
        if (message.isNullOrBlank()) "Error $errorCode" else "$message ($errorCode)"
}
