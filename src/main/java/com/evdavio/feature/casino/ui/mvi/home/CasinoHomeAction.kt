package com.evdavio.feature.casino.ui.mvi.home

/** What the casino home page asks its processors to do. */
sealed class CasinoHomeAction {
    /** Sync the casino repository with the server. */
    object Sync : CasinoHomeAction()
}
