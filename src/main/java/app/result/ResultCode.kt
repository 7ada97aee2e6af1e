package app.result

/**
 * How a result ranks when results are sorted.
 */
enum class ResultCode {
    ERROR,
}
