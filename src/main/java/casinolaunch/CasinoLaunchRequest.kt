package casinolaunch

import com.evdavio.feature.casino.ui.views.activities.CasinoGameLaunchActivity

/** A game link's launch request: the game screen ([view]) and the session [token] it launches with. */
class CasinoLaunchRequest(val view: CasinoGameLaunchActivity, val token: String)
