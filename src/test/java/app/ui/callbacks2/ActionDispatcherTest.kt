/*
 * Checks three ActionDispatcher kinds. Kind 8 over CasinoHomeViewModel maps a BannersScreenModel
 * to a CasinoHomeResult.Banners and keeps the loaded banners on the view model. Kind 9 over
 * CasinoSearchViewModel turns a favourite toggle into a server call whose Observable emits the
 * updated search item or errors. Kind 2 over EventLevelModelCollaborator tells whether a market
 * summary's time is past the model's last timestamp. The class has no Robolectric runner, and an
 * AppServer is started for each instance and stopped after each test.
 */
package app.ui.callbacks2

import app.banners.BannersUseCase
import banners.BannersRepository
import com.evdavio.apiclient.data.services.offers.BannersApiService
import com.evdavio.core.api.API
import app.casino.lobby.SwitchFavouriteGameUseCase
import app.di.services.CasinoRepositories
import app.modules.CasinoModule
import app.schedulers.SchedulerProvider
import appserver.AppServer
import com.evdavio.apiclient.data.services.casino.CasinoApiService
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.api.retrofit.configureRetrofit
import com.evdavio.core.bus.Bus
import com.evdavio.feature.banners.domain.models.BannerItem
import com.evdavio.feature.banners.domain.models.BannersScreenModel
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeResult
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeViewModel
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchIntent
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchViewModel
import com.evdavio.feature.casino.ui.mvi.search.SearchResultItem
import com.evdavio.feature.flags.FeatureFlag
import com.evdavio.feature.velderio.ui.presenters.inplay.eventlevel.collaborators.model.EventLevelModelCollaborator
import com.evdavio.pgate.data.models.inplay.PushGatewayEventMarketSummaryItemModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit

class ActionDispatcherTest {

    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun loadedBannersAreKeptAndBecomeTheHomeStateAndAFailureStaysAnError() {
        // Only the banners use case does real work; the other collaborators are lambdas that
        // complete, emit nothing or never emit.
        val viewModel = CasinoHomeViewModel(SchedulerProvider(), FeatureFlag(emptyMap()), { Completable.complete() },
            { Observable.empty<Any>() }, { Observable.empty() }, { _, _ -> Single.never<Any>() },
            BannersUseCase(BannersRepository(API.retrofit.create(BannersApiService::class.java))))
        val banners = listOf(BannerItem("https://cdn/a.png"))

        assertEquals(CasinoHomeResult.Banners.Loaded(banners), ActionDispatcher(viewModel, 8).invoke(BannersScreenModel.Loaded(banners)))
        assertEquals(banners, viewModel.banners)
        val down = IllegalStateException("down")
        // The same exception instance is expected inside the error result.
        assertEquals(CasinoHomeResult.Banners.Error(down), ActionDispatcher(viewModel, 8).invoke(BannersScreenModel.Error(down)))
    }

    @Test
    fun aFavouriteToggleFromTheSearchIsSavedOnTheServerAndAnUnknownGameFails() {
        // Only game 5 is known to the server, so toggling game 9 below is expected to fail.
        server.games += 5L
        val api = configureRetrofit(Retrofit.Builder().baseUrl(server.baseUrl)).build().create(CasinoApiService::class.java)
        val repositories = CasinoRepositories(api)
        // ui() is replaced by trampoline so that results arrive on the calling thread and
        // blockingFirst does not depend on a main looper.
        val schedulers = object : SchedulerProvider() {
            override fun ui() = Schedulers.trampoline()
        }
        val viewModel = CasinoSearchViewModel(CasinoModule().provideCasinoSearchViewModel(
            schedulers, AccountManagerProxy(), Bus(), WebSocketService(OkHttpClient(), server.baseUrl),
            { Single.never<Any>() }, repositories, SwitchFavouriteGameUseCase(repositories), FeatureFlag(emptyMap()),
        ))

        val switched = ActionDispatcher(viewModel, 9).invoke(CasinoSearchIntent.FavouriteToggle(5, true)) as Observable<*>
        // blockingFirst waits for the server round trip; the item reports id 5 as a favourite, and
        // the server recorded it.
        assertEquals(SearchResultItem(5, true), switched.blockingFirst())
        assertTrue(5L in server.favouriteGames)

        val unknown = ActionDispatcher(viewModel, 9).invoke(CasinoSearchIntent.FavouriteToggle(9, true)) as Observable<*>
        // materialize turns the error into a notification, so blockingFirst returns it instead of
        // throwing.
        assertTrue(unknown.materialize().blockingFirst().isOnError)
    }

    @Test
    fun aMarketSummaryIsNewerOnlyWhenItsTimeIsPastTheModelsLast() {
        // With lastTimestamp 100, only a strictly greater time counts: 101 is newer, while 100 and
        // 99 are not.
        val isNewer = ActionDispatcher(EventLevelModelCollaborator().apply { lastTimestamp = 100 }, 2)

        assertEquals(true, isNewer(PushGatewayEventMarketSummaryItemModel(101)))
        assertEquals(false, isNewer(PushGatewayEventMarketSummaryItemModel(100)))
        assertEquals(false, isNewer(PushGatewayEventMarketSummaryItemModel(99)))
        // A null summary is expected to count as not newer rather than throw.
        assertEquals(false, isNewer(null))
    }
}
