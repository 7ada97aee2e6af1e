package app.statsview

/** What a scoreboard statistics presenter drives. */
interface ScoreboardStatsView {
    fun showStats()
}
