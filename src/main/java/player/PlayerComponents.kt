package player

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

    /** Stops the player: it no longer plays a stream. */
    fun close() {
        state = PlaybackState.ENDED
    }
}
