package app.sporticons

import com.evdavio.bettingapp.R

/** The icon of a sport, by the sport's id. The project ships no icon of its own for any sport, so each sport shows the sports icon. */
object SportIcons {
    @JvmStatic
    fun iconFor(sportId: Long): Int = R.drawable.ic_sports
}
