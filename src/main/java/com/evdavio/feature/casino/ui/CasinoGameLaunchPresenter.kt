package com.evdavio.feature.casino.ui

import com.evdavio.feature.casino.ui.views.activities.CasinoGameLaunchActivity
import coroutine.ScopedPresenter

/** The game screen's presenter: launches game [gameId] through [viewModel], in the scope [coroutine.ScopeProvider] gives it. */
class CasinoGameLaunchPresenter(
    private val viewModel: CasinoGameLaunchViewModel,
    private val gameId: String,
) : ScopedPresenter<CasinoGameLaunchActivity>() {

    fun launchGame() = viewModel.launchGame(gameId)
}
