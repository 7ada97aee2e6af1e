/*
 * Builds a CasinoCategoryActionProcessorHolder from its factory with real Retrofit, repository and
 * use-case objects aimed at an in-process AppServer. The tests then feed the holder's action
 * streams one-item Observables and block for the first result. One anonymous component backs every
 * provider, and the mutable flags map lets a test switch a feature flag after the holder is built.
 * The cases cover loading a category's components with a device fallback, filling rows from their
 * URL, a flag that gates a studio's games, switching a favourite, and reloading games when the
 * login changes.
 */
package app.casino.di

import app.casino.lobby.SwitchFavouriteGameUseCase
import app.components.CasinoCategoryComponent
import app.di.services.CasinoRepositories
import app.di.services.LocalRepository
import app.modules.CasinoModule
import app.schedulers.SchedulerProvider
import appserver.AppServer
import com.evdavio.apiclient.data.services.casino.CasinoApiService
import com.evdavio.commons.domain.state.AppState
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.api.retrofit.configureRetrofit
import com.evdavio.core.bus.Bus
import com.evdavio.feature.casino.domain.models.Component
import com.evdavio.feature.casino.domain.models.SwitchFavouriteGameData
import com.evdavio.feature.casino.ui.mvi.category.ActionFunction
import com.evdavio.feature.casino.ui.mvi.category.CasinoCategoryAction
import com.evdavio.feature.casino.ui.mvi.category.CasinoCategoryActionProcessorHolder
import com.evdavio.feature.casino.ui.mvi.category.CasinoLobbyViewState
import com.evdavio.feature.casino.ui.mvi.category.ComponentsAction
import com.evdavio.feature.casino.ui.mvi.category.SwitchFavouriteAction
import com.evdavio.feature.casino.ui.mvi.category.ViewModelContract
import com.evdavio.feature.flags.FeatureFlag
import io.reactivex.Observable
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit

class CasinoCategoryActionProcessorHolderFactoryTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own server, repositories
     * and holder, and stop shuts that server down afterwards.
     */
    private val server = AppServer.start()
    private val api = configureRetrofit(Retrofit.Builder().baseUrl(server.baseUrl)).build().create(CasinoApiService::class.java)
    private val repositories = CasinoRepositories(api)
    /**
     * The provider lambda below hands out this same instance on every call instead of building a
     * new one.
     */
    private val local = LocalRepository()
    /**
     * Read through the component's FeatureFlag; the second test writes to this map after the
     * holder exists and expects the change to take effect.
     */
    private val flags = mutableMapOf<String, Boolean>()

    /**
     * Each method builds a fresh object on every call, so a provider that asks twice gets two
     * different instances.
     */
    private val component = object : CasinoCategoryComponent {
        override fun accountManagerProxy() = AccountManagerProxy()
        override fun bus() = Bus()
        override fun webSocketService() = WebSocketService(OkHttpClient(), server.baseUrl)
        override fun appState() = AppState("app", "1.0", 1)
        override fun featureFlag() = FeatureFlag(flags)
    }

    private val holder = CasinoCategoryActionProcessorHolderFactory(
        CasinoModule(),
        { SchedulerProvider() },
        CasinoCategoryComponent.AccountManagerProvider(component),
        CasinoCategoryComponent.BusProvider(component),
        CasinoCategoryComponent.WebSocketServiceProvider(component),
        {
            // The use-case slot builds a CasinoUseCaseFactory and casts its product to
            // GetComponentsUseCase, which throws if that factory yields another type.
            CasinoUseCaseFactory({ repositories }, { local }, CasinoCategoryComponent.AccountManagerProvider(component),
                CasinoCategoryComponent.FeatureFlagProvider(component)).get() as app.casino.lobby.GetComponentsUseCase
        },
        CasinoCategoryComponent.AppStateProvider(component),
        { SwitchFavouriteGameUseCase(repositories) },
    ).get() as CasinoCategoryActionProcessorHolder

    @After
    fun stop() = server.stop()

    /**
     * One horizontal row whose payload holds game 5 of studio 3, no banners, an empty URL and the
     * label Top slots; the second test copies this payload and overrides its url and games.
     */
    private val row = mapOf(
        "payload" to mapOf(
            "games" to listOf(mapOf("id" to 5, "studio" to mapOf("id" to 3))), "banners" to emptyList<Any>(),
            "label" to "Top slots", "useLargeImages" to false, "url" to "", "direction" to "horizontal",
        ),
    )

    @Test
    fun aCategorysComponentsComeFromTheServerAndFromTheDeviceWhenItCannotAnswer() {
        server.categoryComponents["slots"] = listOf(row)
        val loaded = holder.componentsAction(Observable.just(ComponentsAction("slots", 9, null))).blockingFirst()
        val components = (loaded as CasinoLobbyViewState.ComponentsResult).components
        assertEquals("Top slots", components.single().payload!!.label)
        assertEquals(5L, components.single().payload!!.games.single().id)
        // Rebuilding the expected value from the parsed components checks the remaining fields:
        // the 9 passed in comes back, and the last field is an empty string.
        assertEquals(CasinoLobbyViewState.ComponentsResult(components, 9, ""), loaded)

        // Once the category is gone from the server, the same request must still give an equal
        // result, so it has to come from data kept on the device. The live category, never loaded
        // before, fails with ComponentsFailed.
        server.categoryComponents.remove("slots")
        assertEquals(loaded, holder.componentsAction(Observable.just(ComponentsAction("slots", 9))).blockingFirst())
        assertEquals(CasinoLobbyViewState.ComponentsFailed,
            holder.componentsAction(Observable.just(ComponentsAction("live", 1, "Live"))).blockingFirst())
    }

    @Test
    fun anEmptyRowGetsItsUrlsGamesAFailingUrlKeepsItAndPragmaticBingoNeedsTheFlag() {
        // Builds a row from the base payload with the given url and games, each game given as an
        // id paired with its studio id.
        fun row(url: String, vararg games: Pair<Long, Long>) = mapOf("payload" to row["payload"]!! + mapOf("url" to url,
            "games" to games.map { (id, studio) -> mapOf("id" to id, "studio" to mapOf("id" to studio)) }))
        // Game 7 is tagged bingo, so the first row, whose URL asks for bingo category games,
        // should be filled with it.
        server.casinoGames.add(AppServer.CasinoGame(7, 3, "Bingo Blast", listOf("bingo")))
        // Three rows: one whose URL lists bingo games, one whose URL finds no keno games, and one
        // with no URL whose games are 1 of studio 3 and 2 of studio 172.
        server.categoryComponents["bingo"] = listOf(row("casino/categories/bingo/games"), row("casino/categories/keno/games"), row("", 1L to 3L, 2L to 172L))
        fun gameIds() = (holder.componentsAction(Observable.just(ComponentsAction("bingo", 1))).blockingFirst() as CasinoLobbyViewState.ComponentsResult)
            .components.map { c -> c.payload!!.games.map { it.id } }
        // Without the flag, game 2 from studio 172 is left out of the third row, and the keno row
        // keeps its own empty games list.
        assertEquals(listOf(listOf(7L), emptyList(), listOf(1L)), gameIds())
        // Setting the flag after the holder exists must affect the next load, which now keeps game
        // 2.
        flags["AD_10611_SHOW_PRAGMATIC_BINGO_GAMES"] = true
        assertEquals(listOf(listOf(7L), emptyList(), listOf(1L, 2L)), gameIds())
    }

    @Test
    fun aFavouriteIsSwitchedOnlyForAKnownGame() {
        // The server knows game 5 but not game 6, which sets up the failing second call.
        server.games.add(5L)
        val on = SwitchFavouriteGameData(5, true)
        // The result pairs the request with what came back, here on for game 5 in both, and
        // afterwards the server lists 5 as a favourite.
        assertEquals(ViewModelContract.SwitchFavouriteResult(on, on),
            holder.switchFavouriteAction(Observable.just(SwitchFavouriteAction(on))).blockingFirst())
        assertEquals(setOf(5L), server.favouriteGames)
        assertEquals(ViewModelContract.SwitchFavouriteFailed,
            holder.switchFavouriteAction(Observable.just(SwitchFavouriteAction(SwitchFavouriteGameData(6, true)))).blockingFirst())
    }

    @Test
    fun theGamesAreLoadedAgainOnlyWhenTheLoginChanges() {
        @Suppress("UNCHECKED_CAST")
        val loads = (ActionFunction(holder).invoke(CasinoCategoryAction.LoadGamesAction) as Observable<Any>).test()
        holder.accountManager.signIn("ann")
        holder.accountManager.refreshAccountSession()
        holder.accountManager.signIn("ann")
        holder.accountManager.clearAccount()
        // signed out, "ann", signed out: a refresh or the same login again loads nothing
        loads.assertValues(CasinoCategoryAction.LoadGamesAction, CasinoCategoryAction.LoadGamesAction, CasinoCategoryAction.LoadGamesAction)
    }
}
