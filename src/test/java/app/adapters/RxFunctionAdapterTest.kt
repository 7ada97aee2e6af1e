/*
 * Builds the casino search processors from CasinoModule, passing a search function that counts its
 * calls, then runs one search action and one plain string through RxFunctionAdapter(processors,
 * 1). The results show that the search reaches the search processor once and yields Loading and
 * then Success, and that the string adds no result. The API service and the web socket are built
 * against a local address.
 */
package app.adapters

import app.casino.lobby.SwitchFavouriteGameUseCase
import app.di.services.CasinoRepositories
import app.modules.CasinoModule
import app.schedulers.SchedulerProvider
import com.evdavio.apiclient.data.services.casino.CasinoApiService
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import com.evdavio.feature.casino.domain.models.Game
import com.evdavio.feature.casino.domain.models.SoughtGames
import com.evdavio.feature.casino.domain.models.Studio
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchResult
import com.evdavio.feature.casino.ui.mvi.search.SearchAction
import com.evdavio.feature.flags.FeatureFlag
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit

class RxFunctionAdapterTest {

    @Test
    fun theCasinoSearchActionsAreSharedOnceAndEachSearchGoesToTheSearchProcessor() {
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:9/").build().create(CasinoApiService::class.java)
        val repositories = CasinoRepositories(api)
        var searches = 0
        val slot = Game(1, Studio(3))
        // The fifth argument is the search function: it counts each call and returns the one game,
        // no next page and a total of 1.
        val processors = CasinoModule().provideCasinoSearchViewModel(
            SchedulerProvider(), AccountManagerProxy(), Bus(), WebSocketService(OkHttpClient(), "http://127.0.0.1:9/"),
            { searches++; Single.just(SoughtGames(listOf(slot), nextPageNumber = null, totalCount = 1)) },
            repositories, SwitchFavouriteGameUseCase(repositories), FeatureFlag(emptyMap()),
        )
        // The expected results hold nothing for this string.
        val actions = Observable.just<Any>(SearchAction.Search("roul"), "not an action")
        // blockingGet waits for the output to complete, so every result is in the list.
        val results = Observable.wrap(RxFunctionAdapter(processors, 1).apply(actions)).toList().blockingGet()
        assertEquals(1, searches)
        // Success holds the one game, the count 1 and false.
        assertEquals(listOf(CasinoSearchResult.Search.Loading, CasinoSearchResult.Search.Success(listOf(slot), 1, false)), results)
    }
}
