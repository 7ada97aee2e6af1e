package com.evdavio.feature.casino.ui.mvi.home

import org.junit.Assert.assertEquals
import org.junit.Test

class CasinoHomeViewModelTest {

    @Test
    fun aHomeListItemBecomesTheMatchingHomeEvent() {
        val viewModel = CasinoHomeViewModel()
        assertEquals(HomeEvents.FavouriteItem(false), viewModel.actionFromIntent(HomeListItem.Favourite))
        assertEquals(HomeEvents.OpenGame(3), viewModel.actionFromIntent(HomeListItem.Open(3)))
        assertEquals(HomeEvents.Launch(7, "Slots", true, "new", "home"),
            viewModel.actionFromIntent(HomeListItem.Launch(7, "Slots", true, "new", "home")))
        assertEquals(HomeEvents.Dismiss, viewModel.actionFromIntent(HomeListItem.Dismiss))
        assertEquals(HomeEvents.Filter(listOf("live")), viewModel.actionFromIntent(HomeListItem.Filter(listOf("live"))))
    }
}
