package com.evdavio.feature.casino.ui

import androidx.lifecycle.ViewModel
import app.casino.lobby.LobbyRepositoryHolder
import app.di.services.CasinoRepository

/** The casino's game collections screen, over the casino and lobby repositories (factories2/MultiFeatureFactory kind 1). */
class GameCollectionsViewModel(
    private val casinoRepository: CasinoRepository,
    private val lobbyRepositoryHolder: LobbyRepositoryHolder,
) : ViewModel()
