package app.model

import app.status.CodeStatus

/** A short event heading: its title and status indicator while open or in play, and a subtitle. */
data class EventSummary(
    val title: String,
    val subtitle: String,
    val status: CodeStatus,
)
