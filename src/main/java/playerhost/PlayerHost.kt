package playerhost

import android.view.ViewGroup
import playerstate.PlaybackState

/**
 * A screen the floating player attaches to: the player's video goes into [containerView], and the screen hears of
 * the player's state, its loading and its release.
 */
interface PlayerHost {
    val containerView: ViewGroup

    fun setCallback(state: PlaybackState)

    fun onLoadComplete()

    fun hideLoading()

    fun closeScreen()

    fun onPlayerReleased()
}
