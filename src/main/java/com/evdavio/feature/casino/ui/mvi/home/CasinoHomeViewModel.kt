package com.evdavio.feature.casino.ui.mvi.home

import androidx.lifecycle.ViewModel
import app.auth.validation.CasinoHomeFunction

/** The casino home screen's view model: what the player does on a home list item becomes a home event. */
class CasinoHomeViewModel : ViewModel() {

    fun actionFromIntent(item: HomeListItem): HomeEvents = CasinoHomeFunction(
        1, this, CasinoHomeViewModel::class.java, "actionFromIntent",
        "actionFromIntent(Lcom/evdavio/feature/casino/ui/mvi/home/HomeListItem;)Lcom/evdavio/feature/casino/ui/mvi/home/HomeEvents;", 0, 2,
    ).invoke(item) as HomeEvents
}
