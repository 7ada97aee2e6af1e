package app.gamelaunch

/** A category or tag of the casino lobby that a game was launched under. */
data class LaunchTag(val id: Long, val name: String)

/** Where a casino game was launched from: the lobby [section], the chosen [categories] and [tags], and the list's [title]. */
data class LaunchContext(
    val section: String,
    val categories: List<LaunchTag>,
    val tags: List<LaunchTag>,
    val title: String?,
)
