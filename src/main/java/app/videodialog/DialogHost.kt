package app.videodialog

import player.VideoPlayer

/** A screen that asks before the floating player plays: it shows the player, or lets its [videoPlayer] go. */
interface DialogHost {
    val videoPlayer: VideoPlayer?

    fun showPlayer()
}
