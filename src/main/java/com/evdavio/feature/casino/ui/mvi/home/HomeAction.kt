package com.evdavio.feature.casino.ui.mvi.home

/** The processors' name for the casino home actions, [HomeEvents] (what the view model's actionFromIntent makes of an intent). */
typealias HomeAction = HomeEvents
