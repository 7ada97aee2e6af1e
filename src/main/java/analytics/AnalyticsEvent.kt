package analytics

/** The app's analytics events, reported under their names. */
enum class AnalyticsEvent {
    JALVEDOR_BET_COMPLETE,
}
