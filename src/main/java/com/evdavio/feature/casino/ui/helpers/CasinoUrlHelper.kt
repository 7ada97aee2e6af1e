package com.evdavio.feature.casino.ui.helpers

import actions.GameLaunchAction
import app.env.Environment
import com.evdavio.feature.casino.ui.views.activities.CasinoGameLaunchActivity

/**
 * Each callback receives this helper, so it can reach the activity and token.
 */
class CasinoUrlHelper(val view: CasinoGameLaunchActivity, val token : String) {

    // Entries are checked in order and the first match wins, so more specific patterns come first.
    val callbacks: Map<Array<String>, (url: String) -> GameLaunchAction> = mapOf(
        casinoCategoryUrls to
                CasinoCategoryNavigationCallback(this),

        liveCasinoCategoryUrls to
                LiveCasinoCategoryNavigationCallback(this),

        lobbyUrls to
                LobbyNavigationCallback(this),

        walletUrls to WalletsNavigationCallback(this),

        bankingUrls to
                DepositNavigationCallback(this),

        lobbyTagUrls to LobbyTagNavigationCallback(this),

        lobbyCategoryUrls to LobbyCategoryNavigationCallback(this),

        loginUrls to
                LoginNavigationCallback(this),

        historyUrls to HistoryNavigationCallback(this),

        promoHubUrls to PromoHubNavigationCallback(this),

        relaunchUrls to RelaunchGameNavigationCallback(this),

        limitsUrls to LimitsNavigationCallback(this),

        pageUrls to PageNavigationCallback(this)
    )

    companion object {

        val casinoCategoryUrls = arrayOf("https://casinocategory/")

        val liveCasinoCategoryUrls = arrayOf("https://livecasinocategory/")

        // Every URL here also starts with the lobbyCategoryUrls prefix, so its callbacks entry
        // must stay ahead of lobbyCategoryUrls.
        val lobbyTagUrls = arrayOf("https://lobbycategory/tag/")

        val lobbyCategoryUrls = arrayOf("https://lobbycategory/")

        val lobbyUrls = arrayOf("vcapp://casino/lobby", "https://casino/lobby")

        val walletUrls = arrayOf("vcapp://offer/wallets", "offer/wallets")

        val bankingUrls = arrayOf(
            "vcapp://casino/banking",
            "mobileweblobby?&languageCode=en&lobbyName=ExampleBrand",
            "#/cashier/doDeposit",
            "https://casino/deposit"
        )

        val loginUrls = arrayOf("#/login")

        val historyUrls = arrayOf("#/bv_cashier/history/", "https://casino/history")

        val promoHubUrls = arrayOf("https://promohub/")

        val relaunchUrls = arrayOf("https://casino/relaunch", "https://game/")

        val limitsUrls = arrayOf( "https://casino/stake_limits", "https://casino/loss_limits")

        val pageUrls = arrayOf("https://page/")

        // Patterns containing a scheme must prefix the URL; others may appear anywhere in it.
        fun checkCallbackFromList(urls: Array<String>, url: String): Boolean =
            urls.any { s ->
                if (s.contains("://"))
                    url.startsWith(s)
                else
                    url.contains(s)
            }

        fun extractValue(url: String, pattern: String): String =
            Regex(pattern).find(url)?.groupValues?.lastOrNull() ?: ""

        fun lastPathSegment(url: String): String = url.substring(url.lastIndexOf('/') + 1)

        /** A game link as a launch takes it: a link with no scheme gets https://, as the patterns above tell the two kinds apart. */
        fun formatUrl(url: String): String = if (url.contains("://")) url else "https://$url"
    }

    /** The server environment the games are launched against, from the app's setting. */
    val environment: Environment
        get() = Environment()
}
