package com.evdavio.feature.casino.ui.mvi.home

import app.banners.BannersUseCase
import banners.BannersRepository
import com.evdavio.apiclient.data.services.offers.BannersApiService
import com.evdavio.core.api.API
import app.schedulers.SchedulerProvider
import com.evdavio.feature.flags.FeatureFlag
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test

class CasinoHomeViewModelTest {

    @Test
    fun aHomeListItemBecomesTheMatchingHomeEvent() {
        val viewModel = CasinoHomeViewModel(SchedulerProvider(), FeatureFlag(emptyMap()), { Completable.complete() },
            { Observable.empty<Any>() }, { Observable.empty() }, { _, _ -> Single.never<Any>() },
            BannersUseCase(BannersRepository(API.retrofit.create(BannersApiService::class.java))))
        assertEquals(HomeEvents.FavouriteItem(false), viewModel.actionFromIntent(HomeListItem.Favourite))
        assertEquals(HomeEvents.OpenGame(3), viewModel.actionFromIntent(HomeListItem.Open(3)))
        assertEquals(HomeEvents.Launch(7, "Slots", true, "new", "home"),
            viewModel.actionFromIntent(HomeListItem.Launch(7, "Slots", true, "new", "home")))
        assertEquals(HomeEvents.Dismiss, viewModel.actionFromIntent(HomeListItem.Dismiss))
        assertEquals(HomeEvents.Filter(listOf("live")), viewModel.actionFromIntent(HomeListItem.Filter(listOf("live"))))
    }
}
