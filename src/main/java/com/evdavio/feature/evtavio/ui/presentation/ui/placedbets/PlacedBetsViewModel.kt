package com.evdavio.feature.evtavio.ui.presentation.ui.placedbets

import Wf.PlacedBetModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.ApiResult
import app.account.presenters.ActionHandler
import app.evtavio.repository.EvtaVioApi
import com.evdavio.apiclient.data.models.evtavio.CashOutBetsValuesModel
import com.evdavio.apiclient.data.models.evtavio.scoreboard.EventScoreboard
import com.evdavio.pgate.data.services.PushGatewayBetUpdates
import com.evdavio.feature.evtavio.domain.models.cashout.CashedOutBetResult
import com.evdavio.feature.evtavio.domain.models.evtavio.PlacedBet
import com.evdavio.feature.evtavio.domain.models.request.CashoutBetParams
import com.evdavio.feature.evtavio.domain.models.request.CashoutDelayedBetParams
import evtavio.scores.ScoreState
import kotlinx.coroutines.launch
import result.Failure
import result.Outcome

/**
 * My bets' placed-bets list: the user's open bets from [api] a page at a time, published as the rows
 * shown ([placedBets], by ActionHandler 6, which also caches their ids), and their cash-out; the
 * cash-out names the account by [accountDetailsId]. A bet that the customer's bets topic ([betUpdates])
 * reports settled leaves the list.
 */
class PlacedBetsViewModel(
    private val api: EvtaVioApi,
    private val accountDetailsId: () -> String,
    private val betUpdates: PushGatewayBetUpdates? = null,
) : ViewModel() {

    class BetIdCache {
        val ids: MutableSet<String> = LinkedHashSet()
    }

    val betIdCache = BetIdCache()

    val placedBets = MutableLiveData<List<PlacedBetModel>>()

    /** The last "so far" score received for a leg of a placed bet. */
    val scoreUpdates = MutableLiveData<ScoreState>()

    /** How many pages of open bets have been asked for; the next page asked for is this one. */
    val requestedPage = MutableLiveData(0)

    /** Set each time a page or a cash-out fails, for the screen to tell the user. */
    val failures = MutableLiveData<Unit>()

    /** The open bets listed, in the server's order. */
    private var bets = emptyList<PlacedBet>()
    private var lastPage = false
    private var loading = false

    init {
        betUpdates?.pushBetsListener = object : PushGatewayBetUpdates.PushGatewayBetsListener {
            override fun onSettleBet(betId: String) {
                viewModelScope.launch { publish(bets.filterNot { it.id == betId }) }
            }
            override fun onNewBet(betId: String) = Unit
            override fun onNewScoreboard(body: EventScoreboard?) = Unit
            override fun onUpdatedBet(betId: String) = Unit
            override fun onBetModified(topic: String) = Unit
            override fun onNewCashoutData(item: List<CashOutBetsValuesModel>) = Unit
        }
        betUpdates?.subscribeUserPushGateway(accountDetailsId())
    }

    override fun onCleared() {
        betUpdates?.stopWatching()
    }

    /** Asks for the next page of open bets, unless one is on its way or the last one is listed; a failed page is asked for again next time. */
    fun requestPageData() {
        if (loading || lastPage) return
        val page = requestedPage.value ?: 0
        requestedPage.value = page + 1
        loading = true
        viewModelScope.launch {
            when (val result = api.getOpenBetsPaged(page)) {
                is ApiResult.Success -> {
                    lastPage = result.value.nextPage == null
                    publish(bets + result.value.bets)
                }
                is ApiResult.Failure -> {
                    requestedPage.value = page
                    failures.value = Unit
                }
            }
            loading = false
        }
    }

    /** A row's cash-out tap: the bet is cashed out at the value offered. */
    fun requestCashout(model: PlacedBetModel) {
        val bet = bets.firstOrNull { it.id == model.bet.id } ?: return
        val value = bet.cashoutValue ?: return
        viewModelScope.launch { cashedOut(api.requestCashout(accountDetailsId(), CashoutBetParams(bet.id, value))) }
    }

    /** A row's confirmation of a cash-out that waited. */
    fun confirmCashout(model: PlacedBetModel) {
        viewModelScope.launch { cashedOut(api.requestDelayedCashout(CashoutDelayedBetParams(model.bet.id))) }
    }

    /** A cashed-out bet leaves the list; one whose cash-out waits shows its confirmation. */
    private fun cashedOut(result: Outcome<CashedOutBetResult, Failure>) {
        when (result) {
            is ApiResult.Success -> with(result.value) {
                publish(if (isCashedOut) bets.filterNot { it.id == betId } else bets.map { if (it.id == betId) it.copy(awaitingCashout = true) else it })
            }
            is ApiResult.Failure -> failures.value = Unit
        }
    }

    private fun publish(list: List<PlacedBet>) {
        bets = list
        ActionHandler(this, 6)(list)
    }
}
