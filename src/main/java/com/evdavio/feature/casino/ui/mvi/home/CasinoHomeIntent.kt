package com.evdavio.feature.casino.ui.mvi.home

/** What the casino home screen asks of its view model: load the page again after a failure, or refresh it. */
sealed class CasinoHomeIntent {
    object Retry : CasinoHomeIntent()
    object Refresh : CasinoHomeIntent()
}
