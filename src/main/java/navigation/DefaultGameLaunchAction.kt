package navigation

import actions.GameLaunchAction

/** The action for a resource no navigation callback claims: nothing is done, the game page loads it as usual. */
class DefaultGameLaunchAction : GameLaunchAction {
    override fun execute() = Unit
}
