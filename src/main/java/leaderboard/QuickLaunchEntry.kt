package leaderboard

import rows.BaseRow

/** A leaderboard entry that opens the bet builder for its event ([eventId], empty: none). */
class QuickLaunchEntry(
    val eventId: String,
    val sportId: String,
    val eventName: String,
) : BaseRow
