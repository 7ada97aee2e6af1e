package app.presentation.states

/** Which error a self-exclusion page shows in its error section. */
enum class ErrorKind {
    PASSWORD_ERROR,
}
