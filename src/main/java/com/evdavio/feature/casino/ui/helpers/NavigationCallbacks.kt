/*
 * Turns links from a game's page into actions that leave or reload the game: each class is a
 * function from the link's URL to a GameLaunchAction. Every callback reaches the screen only
 * through helper.view of the CasinoUrlHelper it was built with. All but LobbyNavigationCallback
 * put their work inside the action's block, so the screen changes only when that action runs. Most
 * ignore the URL; the relaunch, limits and page callbacks read its last path segment through
 * CasinoUrlHelper.lastPathSegment.
 */
package com.evdavio.feature.casino.ui.helpers

import actions.GameLaunchAction
import app.ui.callbacks2.EventDispatcher
import com.evdavio.bottombar.data.model.Section
import com.evdavio.core.navigation.model.CashierCta
import com.evdavio.core.navigation.model.NativeScreenCta
import com.evdavio.core.navigation.model.OffersCta
import com.evdavio.core.navigation.model.PromotionsCta
import com.evdavio.core.navigation.model.SaferGamblingCta
import com.evdavio.core.navigation.model.StaticPagesDetailCta
import com.evdavio.feature.account.ui.navigation.AccountCta

// The navigation callbacks of CasinoUrlHelper: each turns a link the game page loads into leaving the
// game for the screen the link names. The main screen is opened on its section (it takes no category).

class CasinoCategoryNavigationCallback(private val helper: CasinoUrlHelper) : (String) -> GameLaunchAction {
    override fun invoke(url: String) = GameLaunchAction { helper.view.leaveFor(NativeScreenCta(Section.CASINO.name)) }
}

class LiveCasinoCategoryNavigationCallback(private val helper: CasinoUrlHelper) : (String) -> GameLaunchAction {
    override fun invoke(url: String) = GameLaunchAction { helper.view.leaveFor(NativeScreenCta(Section.LIVE_CASINO.name)) }
}

/**
 * A tag link ignores which tag it names and lands on the casino section, just like a category
 * link.
 */
class LobbyTagNavigationCallback(private val helper: CasinoUrlHelper) : (String) -> GameLaunchAction {
    override fun invoke(url: String) = GameLaunchAction { helper.view.leaveFor(NativeScreenCta(Section.CASINO.name)) }
}

class LobbyCategoryNavigationCallback(private val helper: CasinoUrlHelper) : (String) -> GameLaunchAction {
    override fun invoke(url: String) = GameLaunchAction { helper.view.leaveFor(NativeScreenCta(Section.CASINO.name)) }
}

/** Back to the lobby the game was launched from. */
class LobbyNavigationCallback(private val helper: CasinoUrlHelper) : (String) -> GameLaunchAction {
    /**
     * Unlike the others, the action comes from EventDispatcher, which is given the URL, rather
     * than from a block here; the cast throws ClassCastException if the dispatcher returns
     * anything else.
     */
    override fun invoke(url: String) = EventDispatcher(helper, 7)(url) as GameLaunchAction
}

class WalletsNavigationCallback(private val helper: CasinoUrlHelper) : (String) -> GameLaunchAction {
    override fun invoke(url: String) = GameLaunchAction { helper.view.leaveFor(OffersCta) }
}

class DepositNavigationCallback(private val helper: CasinoUrlHelper) : (String) -> GameLaunchAction {
    override fun invoke(url: String) = GameLaunchAction { helper.view.leaveFor(CashierCta.Open()) }
}

class LoginNavigationCallback(private val helper: CasinoUrlHelper) : (String) -> GameLaunchAction {
    override fun invoke(url: String) = GameLaunchAction { helper.view.leaveFor(AccountCta.Login()) }
}

class HistoryNavigationCallback(private val helper: CasinoUrlHelper) : (String) -> GameLaunchAction {
    override fun invoke(url: String) = GameLaunchAction { helper.view.leaveFor(CashierCta.NavigateToAccountSection("ACCOUNTHISTORY", null)) }
}

class PromoHubNavigationCallback(private val helper: CasinoUrlHelper) : (String) -> GameLaunchAction {
    override fun invoke(url: String) = GameLaunchAction { helper.view.leaveFor(PromotionsCta) }
}

/** "https://game/<id>" opens game id; "https://casino/relaunch" opens this game again. */
class RelaunchGameNavigationCallback(private val helper: CasinoUrlHelper) : (String) -> GameLaunchAction {
    override fun invoke(url: String) = GameLaunchAction {
        val id = CasinoUrlHelper.lastPathSegment(url).toLongOrNull() ?: helper.view.gameId.toLongOrNull()
        // If neither value is numeric, the game screen finishes instead of relaunching.
        if (id != null) helper.view.relaunch(id) else helper.view.finish()
    }
}

/** "https://casino/stake_limits" or ".../loss_limits": the safer-gambling portal's section of that name. */
class LimitsNavigationCallback(private val helper: CasinoUrlHelper) : (String) -> GameLaunchAction {
    /**
     * The last segment, e.g. "stake_limits", is passed as it is to SaferGamblingCta.ObreVo.
     */
    override fun invoke(url: String) = GameLaunchAction { helper.view.leaveFor(SaferGamblingCta.ObreVo(CasinoUrlHelper.lastPathSegment(url))) }
}

class PageNavigationCallback(private val helper: CasinoUrlHelper) : (String) -> GameLaunchAction {
    /**
     * The static page is chosen by the link's last segment; e.g. a link ending in "/terms" opens
     * StaticPagesDetailCta("terms").
     */
    override fun invoke(url: String) = GameLaunchAction { helper.view.leaveFor(StaticPagesDetailCta(CasinoUrlHelper.lastPathSegment(url))) }
}
