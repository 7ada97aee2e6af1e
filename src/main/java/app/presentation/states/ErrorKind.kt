package app.presentation.states

/** Which error a page shows in its error section; NONE clears it. */
enum class ErrorKind {
    NONE,
    PASSWORD_ERROR,
}
