package app.casino

import actions.GameLaunchAction
import com.evdavio.core.navigation.model.NativeScreenCta
import com.evdavio.feature.casino.ui.views.activities.CasinoGameLaunchActivity

/** A link from a game's page to one of the app's own screens, named by the link's last path segment ([screen]): leaves the game for it. */
class CasinoLink(val view: CasinoGameLaunchActivity, val screen: String) : GameLaunchAction {
    override fun execute() = view.leaveFor(NativeScreenCta(screen))
}
