package com.evdavio.feature.casino.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.init.AppContext

/** The game screen's view model: launches a game through the app's game launcher. */
class CasinoGameLaunchViewModel(application: Application) : AndroidViewModel(application) {

    /** Opens game [gameId] through the game launcher; an id that is not a number opens nothing. */
    fun launchGame(gameId: String) {
        val id = gameId.toLongOrNull() ?: return
        getApplication<AppContext>().getDeps().gameLauncherProvider.get().launch(id)
    }
}
