/*
 * Maps an icon id string to a drawable resource id. Listed names get fixed drawables, numeric ids
 * go to SportIcons, and any other id yields 0, Android's null resource id.
 */
package app.navigation3

import app.sporticons.SportIcons
import app.parcel.TextResolver

class IconResolver {
    /**
     * Example: "esports" gives R.drawable.ic_esports and "12" gives SportIcons.iconFor(12). Both
     * "" and "tennis" give 0, because the empty check runs before isNumeric.
     */
    operator fun invoke(id: String): Int {
        // Matching is exact and case-sensitive, so "Casino" or " casino" falls to the else branch.
        // "app" and "radio" share the same badge drawable.
        return when(id) {
            "jalvedor" -> R.drawable.ic_jalvedor
            "cashout" -> R.drawable.ic_cashout
            "affiliates" -> R.drawable.ic_affiliate
            "sports" -> R.drawable.ic_sports
            "partnerships" -> R.drawable.ic_partnerships
            "code" -> R.drawable.ic_code
            "casino" -> R.drawable.ic_casino
            "chat" -> R.drawable.ic_chat
            "dip" -> R.drawable.ic_dip
            "jackpot" -> R.drawable.ic_jackpot
            "games" -> R.drawable.ic_games
            "inplay" -> R.drawable.ic_inplay
            "livecasino" -> R.drawable.image_livecasino
            "app" -> R.drawable.ic_app_badge
            "pm" -> R.drawable.image_pm
            "raffle" -> R.drawable.ic_ticket
            "raf" -> R.drawable.ic_raf
            "bingo" -> R.drawable.ic_bingo
            "offers" -> R.drawable.ic_offers
            "vip" -> R.drawable.ic_vip
            "search" -> R.drawable.ic_search
            "shows" -> R.drawable.ic_shows
            "slots" -> R.drawable.ic_slots
            "slingo" -> R.drawable.ic_slingo
            "radio" -> R.drawable.ic_app_badge
            "virtuals" -> R.drawable.ic_virtuals
            "baccarat" -> R.drawable.ic_baccarat
            "blackjack" -> R.drawable.ic_blackjack
            "wheel" -> R.drawable.ic_wheel
            "instants" -> R.drawable.ic_instants
            "win" -> R.drawable.ic_win
            "menu" -> R.drawable.ic_menu
            "roulette" -> R.drawable.ic_roulette
            "esports" -> R.drawable.ic_esports
            "home" -> R.drawable.ic_home
            // numeric ids are sport ids with their own icons
            else -> if (id.isNotEmpty() && TextResolver.isNumeric(id)) SportIcons.iconFor(id.toLong()) else 0
        }
    }
}
