package com.evdavio.feature.floatingvideoplayer.ui.services

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import player.PlayerComponents
import player.PlayerManager

/**
 * The floating video player's service: what it plays ([title], the competition [compDesc]), its controls
 * ([playerComponents]) and where playback stands ([playerManager]). Screens bind it through a PlayerServiceConnector.
 */
class PlayerService : Service() {

    inner class LocalBinder : Binder() {
        val service: PlayerService get() = this@PlayerService
    }

    var title = ""
    var compDesc = ""
    val playerComponents = PlayerComponents()
    val playerManager = PlayerManager(playerComponents)

    override fun onBind(intent: Intent?): IBinder = LocalBinder()
}
