/*
 * Builds CasinoHomeViewModel with stub lambdas that complete, emit nothing or never answer, plus a
 * feature flag map, and checks two mappings. The first is that actionFromIntent turns each
 * HomeListItem into the HomeEvents value carrying the same data. The second is that the callable
 * built from the view model emits the initial home items for a signed-out or signed-in user.
 * Signed in with the favourites flag on, the placeholder list item is left out and FavouriteItem
 * carries true.
 */
package com.evdavio.feature.casino.ui.mvi.home

import app.banner.compose.MultiActionFunction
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

    private fun viewModel(flags: Map<String, Boolean> = emptyMap()) =
        CasinoHomeViewModel(SchedulerProvider(), FeatureFlag(flags), { Completable.complete() },
            { Observable.empty<Any>() }, { Observable.empty() }, { _, _ -> Single.never<Any>() },
            BannersUseCase(BannersRepository(API.retrofit.create(BannersApiService::class.java))))

    @Test
    fun aHomeListItemBecomesTheMatchingHomeEvent() {
        val viewModel = viewModel()
        assertEquals(HomeEvents.FavouriteItem(false), viewModel.actionFromIntent(HomeListItem.Favourite))
        assertEquals(HomeEvents.OpenGame(3), viewModel.actionFromIntent(HomeListItem.Open(3)))
        assertEquals(HomeEvents.Launch(7, "Slots", true, "new", "home"),
            viewModel.actionFromIntent(HomeListItem.Launch(7, "Slots", true, "new", "home")))
        assertEquals(HomeEvents.Dismiss, viewModel.actionFromIntent(HomeListItem.Dismiss))
        assertEquals(HomeEvents.Filter(listOf("live")), viewModel.actionFromIntent(HomeListItem.Filter(listOf("live"))))
    }

    @Test
    fun theInitialItemsHoldAPlaceholderWhenSignedOutAndFavouritesWhenSignedInWithTheFlag() {
        // The callable is applied to false (signed out); its Observable is collected in full with
        // blockingGet, so it has to complete.
        val signedOut = (MultiActionFunction(viewModel(), 9)(false) as Observable<*>).toList().blockingGet()
        assertEquals(listOf(HomeEvents.HomeListItem(emptyList()), HomeEvents.HomeHeaderItem,
            HomeEvents.FavouriteItem(false), HomeEvents.HomeFooterItem), signedOut)
        // Only the favourites flag is switched on, and the callable gets true.
        val signedIn = MultiActionFunction(viewModel(mapOf("AD_8166_FAVOURITE_CASINO_GAMES" to true)), 9)(true) as Observable<*>
        assertEquals(listOf(HomeEvents.HomeHeaderItem, HomeEvents.FavouriteItem(true), HomeEvents.HomeFooterItem),
            signedIn.toList().blockingGet())
    }
}
