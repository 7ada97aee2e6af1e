/*
 * Gets a CasinoSearchActionProcessorHolder from CasinoModule, with a games lambda in place of the
 * network call, and runs searchAction on single Search actions. The lambda records every
 * GetGamesInput it is asked for and fails for the query "down". Otherwise it returns a slot game
 * and a bingo game on studio 172, with page 2 next and 7 games in total. The test checks the input
 * built from a search, the Loading then Success sequence and that a failure ends in a Failure
 * result. It also checks that the bingo game is kept only with AD_10611_SHOW_PRAGMATIC_BINGO_GAMES
 * on.
 */
package com.evdavio.feature.casino.ui.mvi.search

import app.casino.lobby.SwitchFavouriteGameUseCase
import app.di.services.CasinoRepositories
import app.modules.CasinoModule
import app.schedulers.SchedulerProvider
import com.evdavio.apiclient.data.services.casino.CasinoApiService
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import com.evdavio.feature.casino.domain.models.Game
import com.evdavio.feature.casino.domain.models.GetGamesInput
import com.evdavio.feature.casino.domain.models.SoughtGames
import com.evdavio.feature.casino.domain.models.Studio
import com.evdavio.feature.flags.FeatureFlag
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit

class CasinoSearchActionProcessorHolderTest {

    /**
     * Shared by every holder built in this instance, so it is checked right after the first
     * search, before later searches add to it.
     */
    private val asked = mutableListOf<GetGamesInput>()
    private val bingo = Game(2, Studio(172))
    private val slot = Game(1, Studio(3))

    private fun holder(showBingo: Boolean): CasinoSearchActionProcessorHolder {
        // A Retrofit service on a local port; the searches checked here are answered by the lambda
        // below.
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:9/").build().create(CasinoApiService::class.java)
        val repositories = CasinoRepositories(api)
        return CasinoModule().provideCasinoSearchViewModel(
            SchedulerProvider(), AccountManagerProxy(), Bus(), WebSocketService(OkHttpClient(), "http://127.0.0.1:9/"),
            { input ->
                asked += input
                if (input.query == "down") Single.error<SoughtGames>(IllegalStateException("down"))
                else Single.just(SoughtGames(listOf(slot, bingo), nextPageNumber = 2, totalCount = 7))
            },
            repositories, SwitchFavouriteGameUseCase(repositories),
            FeatureFlag(mapOf("AD_10611_SHOW_PRAGMATIC_BINGO_GAMES" to showBingo)),
        )
    }

    @Test
    fun aSearchLoadsThenShowsItsGamesWithBingoOnlyWhenSwitchedOnAndAFailureIsAResult() {
        val hidden = holder(showBingo = false)
        val results = hidden.searchAction(Observable.just(SearchAction.Search("roul", listOf("slots")))).toList().blockingGet()
        // The search's query and filters pass through unchanged, with the count
        // GetGamesInput.DEFAULT_COUNT.
        assertEquals(listOf(GetGamesInput("roul", GetGamesInput.DEFAULT_COUNT, listOf("slots"))), asked)
        // Loading comes first; the Success holds only slot and the total 7, since bingo is dropped
        // with the flag off.
        assertEquals(listOf(CasinoSearchResult.Search.Loading, CasinoSearchResult.Search.Success(listOf(slot), 7, true)), results)
        val failed = hidden.searchAction(Observable.just(SearchAction.Search("down"))).toList().blockingGet()
        // The error thrown for "down" is carried in the last result rather than raised by the
        // stream.
        assertEquals("down", (failed.last() as CasinoSearchResult.Search.Failure).error.message)

        // blockingLast takes the final result, the Success that follows Loading.
        val shown = holder(showBingo = true).searchAction(Observable.just(SearchAction.Search("roul"))).blockingLast()
        assertEquals(listOf(slot, bingo), (shown as CasinoSearchResult.Search.Success).games)
    }
}
