package redirect

import actions.GameLaunchAction
import com.evdavio.core.navigation.model.StaticPagesDetailCta
import com.evdavio.feature.casino.ui.views.activities.CasinoGameLaunchActivity

/** A link the game page is redirected to: the game is left for the app's page named by the link's last segment. */
class RedirectCheck(private val view: CasinoGameLaunchActivity, private val page: String) : GameLaunchAction {
    override fun execute() = view.leaveFor(StaticPagesDetailCta(page))
}
