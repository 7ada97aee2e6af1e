package app.error

/**
 * How a betslip warning is shown: as a warning (price, line or availability changes) or an error.
 */
enum class ErrorLevel {
    WARNING,
    ERROR,
}
