package casinolaunch

import actions.GameLaunchAction
import com.evdavio.bottombar.data.model.Section
import com.evdavio.core.navigation.model.NativeScreenCta
import com.evdavio.feature.casino.ui.views.activities.CasinoGameLaunchActivity

/** A link back to the casino's games, read as leaving the game for the casino section. */
class CasinoGameView(private val view: CasinoGameLaunchActivity) : GameLaunchAction {
    override fun execute() = view.leaveFor(NativeScreenCta(Section.CASINO.name))
}
