package velderio.overview.models

/**
 * How an Overview lays out an event's outcomes: in one row or in one column.
 */
enum class OutcomeLayout {
    ROW,
    COLUMN,
}
