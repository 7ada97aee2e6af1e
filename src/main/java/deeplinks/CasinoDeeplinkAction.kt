package deeplinks

import com.evdavio.feature.casino.ui.views.activities.CasinoGameLaunchActivity

/** A game's link to a lobby tag ([tag], [slug], [category] as the link names them), read while [activity] runs the game. */
class CasinoDeeplinkAction(
    val activity: CasinoGameLaunchActivity,
    val tag: String,
    val slug: String,
    val category: String,
)
