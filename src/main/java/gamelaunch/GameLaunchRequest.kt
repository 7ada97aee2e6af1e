package gamelaunch

import actions.GameLaunchAction
import com.evdavio.feature.casino.ui.views.activities.CasinoGameLaunchActivity

/** A game link the game screen's page opened: the screen launches that game ([gameId]) in its place. */
class GameLaunchRequest(val view: CasinoGameLaunchActivity, val token: String, val gameId: Long) : GameLaunchAction {
    override fun execute() = view.relaunch(gameId)
}
