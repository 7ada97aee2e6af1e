package app.profitandloss

import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test

class ProfitAndLossStateTest {

    // The view model combines the selected category and filter ids with chartConfig and drops
    // repeats, so one request is made per distinct (category, filter) pair.
    @Test
    fun chartConfigPairsSelectionsSoRepeatsAreDropped() {
        val state = ProfitAndLossState()
        val requests = Observable.combineLatest(
            state.tabSelection.map { listOf("sports", "casino")[it] },
            state.chartTabSelection.map { listOf(7L, 30L)[it] },
            state.chartConfig,
        ).distinctUntilChanged().test()

        state.tabSelection.onNext(0)
        requests.assertNoValues()
        state.chartTabSelection.onNext(0)
        state.chartTabSelection.onNext(0)
        state.tabSelection.onNext(1)
        state.chartTabSelection.onNext(1)

        assertEquals(listOf("sports" to 7L, "casino" to 7L, "casino" to 30L), requests.values())
    }
}
