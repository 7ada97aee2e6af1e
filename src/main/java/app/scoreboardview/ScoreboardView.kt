package app.scoreboardview

/** What a scoreboard presenter drives: the scoreboard's comment area. */
interface ScoreboardView {
    fun showInitialComment()
}
