package app.gamelaunch

/** A screen a casino screen navigates to. */
sealed class Destination {
    /** The game [gameId]'s screen, opened at [url] when one is known, with [title], launched from [context]. */
    data class Game(val gameId: Long, val url: String?, val title: String?, val context: LaunchContext?) : Destination()
}
