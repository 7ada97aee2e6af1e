package app.status

/**
 * Where an event stands, in order: open before the start, in play, then finished. Screens compare
 * statuses by this order.
 */
enum class CodeStatus {
    OPEN,
    INPLAY,
    FINISHED,
}
