/*
 * Mutable holder whose fields all start null; nothing here keeps the controller, current state,
 * previous state and connector consistent.
 */
package fentadex.player

import com.evdavio.feature.floatingvideoplayer.ui.services.PlayerServiceConnector

import playerstate.PlaybackState
import player.PlayerComponents

class PlayerStateHolder {
    var playerController: PlayerComponents? = null
    var state: PlaybackState? = null
    var previousState: PlaybackState? = null
    var serviceConnector: PlayerServiceConnector? = null
}
