package com.evdavio.feature.evtavio.ui.presentation.ui.placedbets

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import evtavio.scores.ScoreState
import mappers.PlacedBetMapper

/** My bets' placed-bets list: the rows shown ([placedBets]) and the ids of the bets received so far. */
class PlacedBetsViewModel : ViewModel() {

    class BetIdCache {
        val ids: MutableSet<String> = LinkedHashSet()
    }

    val betIdCache = BetIdCache()

    val placedBets = MutableLiveData<List<PlacedBetMapper.PlacedBetRow>>()

    /** The last "so far" score received for a leg of a placed bet. */
    val scoreUpdates = MutableLiveData<ScoreState>()

    /** The page of placed bets asked for last (0 before any); [requestPageData] asks for the next one. */
    val requestedPage = MutableLiveData(0)

    fun requestPageData() {
        requestedPage.value = (requestedPage.value ?: 0) + 1
    }
}
