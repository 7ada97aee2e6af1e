package app.gameactions

import gamesearch.GameItem

/** Asks for [game] to be launched, the way [launchType] says. */
data class GameLaunchAction(val game: GameItem, val launchType: LaunchType) {
    enum class LaunchType { LAUNCH_GAME }
}
