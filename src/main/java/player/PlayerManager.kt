package player

import app.analytics.stream.PlayerMetrics
import app.analytics.stream.VideoStreamTracker
import playerstate.PlaybackState

/** Where the player service's playback stands, kept on its [components]; [metrics] reports it for analytics. */
class PlayerManager(private val components: PlayerComponents) {
    val metrics: PlayerMetrics = VideoStreamTracker()

    fun currentPlaybackState(): PlaybackState = components.getState()

    /** A null state leaves the playback as it is. */
    fun updatePlaybackState(state: PlaybackState?) {
        if (state != null) components.setState(state)
    }
}
