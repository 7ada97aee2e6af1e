/*
 * Reads and writes the playback state and metrics of the player manager held by the service from
 * PlayerServiceConnector; while service or playerManager is null, getters return null and the
 * setter does nothing.
 */
package player.service

import app.analytics.stream.PlayerMetrics
import app.ui.CallbackDispatcher
import com.evdavio.feature.floatingvideoplayer.ui.services.PlayerServiceConnector
import playerstate.PlaybackState

class FentaDexConnector : PlayerServiceConnector() {
    var callback: CallbackDispatcher? = null
    fun getPlaybackState(): PlaybackState? = service?.playerManager?.currentPlaybackState()
    fun getMetrics(): PlayerMetrics? = service?.playerManager?.metrics
    fun setPlaybackState(state: PlaybackState?) {
        service?.playerManager?.updatePlaybackState(state)
    }
}
