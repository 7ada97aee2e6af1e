package player

import fentadex.player.FlingGestureListener
import playerstate.PlaybackState

/**
 * The floating live-stream player's controls: where the player is ([getState]/[setState]), what it plays
 * ([videoPlayer]), its view, and closing it.
 */
class PlayerComponents {
    private var state = PlaybackState.INITIALISING

    /** The video the player plays. */
    val videoPlayer = VideoPlayer()

    /** The player's view; null while none is shown. */
    var playerView: PlayerView? = null

    fun getState(): PlaybackState = state

    fun setState(state: PlaybackState) {
        this.state = state
    }

    /** The floating player's fling handler: a fling moves [FlingGestureListener.view] by its velocity. */
    var player: FlingGestureListener? = null

    /** A double tap on the floating player puts it back in its place. */
    fun onDoubleTap() {
        if (state == PlaybackState.FLOATING) state = PlaybackState.FIXING
    }

    /** Stops the player: it no longer plays a stream. */
    fun close() {
        state = PlaybackState.ENDED
    }
}
