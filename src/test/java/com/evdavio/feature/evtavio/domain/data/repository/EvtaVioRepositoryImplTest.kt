/*
 * Builds the real repository over Retrofit pointed at the local server and checks paging and
 * cash-out. Open bets come 10 to a page; a cashed-out bet leaves the open list and appears in the
 * settled list, which shifts the later pages. A cash-out at a value other than the bet's current
 * one is refused with 409. An in-play bet with a delay is not cashed out at once: it stays open
 * until the delayed confirmation.
 */
package com.evdavio.feature.evtavio.domain.data.repository

import apiresult.ApiResult
import app.evtavio.repository.EvtaVioApi
import appserver.AppServer
import com.evdavio.core.api.extensions.ErrorResponse
import com.evdavio.core.api.retrofit.buildRetrofit
import com.evdavio.core.api.retrofit.defaultBuilder
import com.evdavio.feature.evtavio.domain.data.remote.EvtaVioApiService
import com.evdavio.feature.evtavio.domain.models.cashout.CashedOutBetResult
import com.evdavio.feature.evtavio.domain.models.request.CashoutBetParams
import com.evdavio.feature.evtavio.domain.models.request.CashoutCalculateParams
import com.evdavio.feature.evtavio.domain.models.request.CashoutDelayedBetParams
import java.math.BigDecimal
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class EvtaVioRepositoryImplTest {

    private val server = AppServer.start()
    /**
     * Each test gets its own server, and its base URL is fixed when the Retrofit instance is
     * built.
     */
    private val retrofit = buildRetrofit(OkHttpClient(), server.baseUrl, defaultBuilder)
    private val repository: EvtaVioApi =
        EvtaVioRepositoryImpl_Factory.create(Provider { retrofit.create(EvtaVioApiService::class.java) }).get()

    @After
    fun stop() = server.stop()

    /**
     * Unwraps a success; a failure makes the cast throw, which fails the test.
     */
    private fun <T> value(result: ApiResult<T, *>): T = (result as ApiResult.Success<T>).value

    @Test
    fun openBetsComePagedAndACashedOutBetMovesToSettled() = runBlocking {
        (1..12).forEach { server.myBets.add(AppServer.MyBet("b$it", 7, BigDecimal("2.50"))) }

        val first = value(repository.getOpenBetsPaged(0))
        // 12 open bets with 10 per page: page 0 is full and points to page 1.
        assertEquals(10, first.bets.size)
        assertEquals(1, first.nextPage)
        // Gets the current cash-out offer for b3 and requests the cash-out at exactly that amount.
        val offer = value(repository.calculateCashout(CashoutCalculateParams("b3"))).value!!
        assertEquals(CashedOutBetResult("b3", true, null), value(repository.requestCashout("acc", CashoutBetParams("b3", offer))))

        val last = value(repository.getOpenBetsPaged(1))
        // After b3 leaves, 11 bets are open; page 0 takes b1, b2 and b4 to b11, so only b12 is
        // left for page 1, with no further page.
        assertEquals(listOf("b12"), last.bets.map { it.id })
        assertEquals(null, last.nextPage)
        assertEquals(listOf("b3"), value(repository.getSettledBetsPaged(0, false)).bets.map { it.id })
    }

    @Test
    fun aChangedValueIsRefusedAndAnInPlayCashOutWaitsForItsConfirmation() = runBlocking {
        // The bet's value is 4.00 and its cash-out is delayed by 5.
        server.myBets.add(AppServer.MyBet("live", 9, BigDecimal("4.00"), cashOutDelay = 5))

        // 5.00 differs from the bet's 4.00, so the server refuses with 409.
        val refused = repository.requestCashout("acc", CashoutBetParams("live", BigDecimal("5.00")))
        assertEquals(409, ((refused as ApiResult.Failure).error as ErrorResponse).code)
        // 4.0 has a different scale from the bet's 4.00 and is still accepted.
        val waiting = value(repository.requestCashout("acc", CashoutBetParams("live", BigDecimal("4.0"))))
        assertEquals(CashedOutBetResult("live", false, 5), waiting)
        // While the cash-out waits, the bet stays open on event 9.
        assertEquals(1, value(repository.getOpenBetsForEvent(9)).bets.size)

        assertEquals(true, value(repository.requestDelayedCashout(CashoutDelayedBetParams("live"))).isCashedOut)
        // After the delayed cash-out is confirmed, event 9 has no open bets.
        assertEquals(emptyList<Any>(), value(repository.getOpenBetsForEvent(9)).bets)
    }
}
