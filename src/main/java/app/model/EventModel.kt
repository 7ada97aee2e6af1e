package app.model

import app.status.CodeStatus

/**
 * An event's header line: the two sides' texts, its status and clock. [clockTime] is "mm:ss" and,
 * while [isClockRunning], counts up from it (down when [isCountdown]); without a clock [statusText]
 * shows. A compact header shows only the status column.
 */
data class EventModel(
    val leftText: String,
    val rightText: String,
    val status: CodeStatus,
    val statusText: String,
    val hasClock: Boolean,
    val isClockRunning: Boolean,
    val isCountdown: Boolean,
    val clockTime: String,
    val isCompact: Boolean,
    val labels: Labels,
) {
    /** The header's words: the compact in-play caption and the upcoming, live and finished labels. */
    data class Labels(
        val caption: String,
        val upcoming: String,
        val live: String,
        val finished: String,
    )
}
