package leaderboard

/** A leaderboard entry that opens the static page [pageId]. */
data class StaticPageEntry(val pageId: String)
