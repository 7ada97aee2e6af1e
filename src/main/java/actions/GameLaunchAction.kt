package actions

/** What the casino game screen does for a resource its page loads: one action a resource. */
fun interface GameLaunchAction {
    fun execute()
}
