package app.errors

/** Which error a screen shows; [Generic] is a failure with no more particular message. */
enum class ErrorKind {
    Generic,
}
