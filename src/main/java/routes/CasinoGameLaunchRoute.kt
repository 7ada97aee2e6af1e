package routes

import actions.GameLaunchAction
import com.evdavio.feature.casino.ui.views.activities.CasinoGameLaunchActivity

/** A link the game page loads that leads out of the game: the game screen closes, back to where it was launched from. */
class CasinoGameLaunchRoute(val view: CasinoGameLaunchActivity) : GameLaunchAction {
    override fun execute() = view.finish()
}
