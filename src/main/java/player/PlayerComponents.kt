package player

import playerstate.PlaybackState

/** The floating live-stream player's controls: where the player is ([getState]/[setState]) and closing it. */
class PlayerComponents {
    private var state = PlaybackState.INITIALISING

    fun getState(): PlaybackState = state

    fun setState(state: PlaybackState) {
        this.state = state
    }

    /** Stops the player: it no longer plays a stream. */
    fun close() {
        state = PlaybackState.ENDED
    }
}
