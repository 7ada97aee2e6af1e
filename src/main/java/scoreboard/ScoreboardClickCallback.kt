package scoreboard

/** What a tap on a scoreboard does. */
fun interface ScoreboardClickCallback {
    operator fun invoke()
}
