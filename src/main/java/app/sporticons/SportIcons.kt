package app.sporticons

import com.evdavio.bettingapp.R

/** The icons of the sports, looked up by the server's numeric sport id. */
object SportIcons {
    /**
     * No sport has art of its own in this build, so every sport id gets the sports placeholder.
     */
    fun iconFor(sportId: Long): Int = R.drawable.ic_sports
}
