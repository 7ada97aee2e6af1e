package com.evdavio.feature.floatingvideoplayer.ui.services

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import playerhost.PlayerHost

/**
 * The floating video player's link to its player service, held by the player's state holder and
 * extended by the screens' connectors (player.service.FentaDexConnector).
 * [attach] binds the [PlayerService] for a screen ([host]) and [detach] lets it go; [service] is the bound
 * service, kept after detach so that the screen can still stop it.
 */
open class PlayerServiceConnector : ServiceConnection {

    var service: PlayerService? = null

    var host: PlayerHost? = null

    fun attach(host: PlayerHost) {
        this.host = host
        val context = host.containerView.context
        context.bindService(Intent(context, PlayerService::class.java), this, Context.BIND_AUTO_CREATE)
    }

    fun detach() {
        host?.let { it.containerView.context.unbindService(this) }
        host = null
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        service = (binder as PlayerService.LocalBinder).service
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        service = null
    }
}
