package app.velderio.rows

import com.evdavio.bettingapp.R

/**
 * The icon of a bet-builder market, by the icon name the market comes with. The project ships no
 * art for any market, so every named market shows the one market icon.
 */
object PellaDexRowBuilderHelper {
    @JvmStatic
    fun getIcId(iconName: String): Int = R.drawable.pelladex_market_icon
}
