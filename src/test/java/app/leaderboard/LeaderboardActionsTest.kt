/*
 * Runs LeaderboardPresenter over the LeaderboardSource and LeaderboardRemote from the app's Koin,
 * against a local AppServer. The action classes call the presenter, and the presenter reports to a
 * RecordingView whose list of call strings the tests compare. Network results arrive on the main
 * looper, so the tests wait with awaitMain before asserting.
 */
package app.leaderboard

import appserver.AppServer
import app.ui.binding2.LeaderboardInputHandler
import com.evdavio.apiclient.data.models.worldcup.BoardModel
import com.evdavio.apiclient.data.models.worldcup.RankingListModel
import com.evdavio.apiclient.data.models.worldcup.RankingModel
import com.evdavio.apiclient.data.models.worldcup.SuggestedOutcomesResultModel
import com.evdavio.apiclient.data.models.worldcup.WorldCupRankingSingleBet
import app.koin.KoinModules
import com.evdavio.feature.betbuilderfixtures.ui.presenters.LeaderboardPresenter
import leaderboard.LeaderboardRemote
import leaderboard.LeaderboardSource
import leaderboard.LeaderboardView
import leaderboardmodels.RankingBetItem
import io.reactivex.Observable
import subscribers.EventSubscriber
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import testsupport.awaitMain

@RunWith(RobolectricTestRunner::class)
class LeaderboardActionsTest {

    private val server = AppServer.start()
    // The leaderboard's sources as the app's Koin hands them out, over the app's Retrofit (pointed at the server).
    private val koin = run {
        // Global Koin is stopped before it is started, so a context left running elsewhere cannot
        // make startKoin fail while the property is initialised.
        stopKoin()
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(KoinModules.koinVeldeRioModule, KoinModules.koinMainModule) }.koin
    }
    private val view = RecordingView()
    /**
     * setData attaches the recording view. Every presenter callback below lands in view.calls or
     * view.bets.
     */
    private val presenter = LeaderboardPresenter(koin.get<LeaderboardSource>(), koin.get<LeaderboardRemote>()).also { it.setData(view) }

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    @Test
    fun aBoardsNextPageReachesTheRowThatAskedAndAnUnknownBoardShowsAnError() {
        // The board has rankings 1 to 12, so a next page beginning after the first ten holds only
        // rankings 11 and 12.
        server.leaderboards["golden-boot"] = (1..12).map { mapOf("ranking" to it, "itemList" to emptyList<Any>()) }

        LoadBoardAction(presenter, BoardModel("golden-boot"), RankingListModel(nextPage = "10"), true).invoke(4)
        // showLoading is recorded before the request returns. Only "loading" is present, which
        // shows the fetch completes later on the main thread.
        assertEquals(listOf("loading"), view.calls)
        awaitMain { view.calls.size > 1 }
        val page = RankingListModel(listOf(RankingModel(11), RankingModel(12)), null)
        // The row index 4 passed to invoke and the refresh flag true both come back in the
        // showRankings call, next to the page of rankings 11 and 12 with no further page.
        assertEquals(listOf("loading", "loaded", "rankings 4 golden-boot $page true"), view.calls)

        view.calls.clear()
        // A board key the server does not know leads to showError. Only the first word is
        // compared, so the wording of the message is not fixed.
        LoadNextPageAction(presenter, "no-board", SuggestedOutcomesResultModel(), "e1", "m1").invoke(0)
        awaitMain { view.calls.size > 1 }
        assertEquals("error", view.calls.last().substringBefore(' '))
    }

    @Test
    fun expandingARankingListsItsBetsBelowItAndCollapsingRemovesThem() {
        val bet = WorldCupRankingSingleBet(marketDescription = "Winner", inRunning = true)
        val ranking = RankingModel(1, listOf(bet, bet.copy(marketDescription = "Top scorer")))

        RankingUpdateAction(presenter, ranking, false).invoke(true, 2)
        // For a ranking at position 2 the bets are shown at position 3, directly below it.
        val rows = view.bets.getValue(3)
        assertEquals(listOf("Winner", "Top scorer"), rows.map { it.marketDescription })
        assertEquals(listOf(true, true), rows.map { it.isFirst })
        // isLast is true only on the final bet row.
        assertEquals(listOf(false, true), rows.map { it.isLast })

        RankingUpdateAction(presenter, ranking, false).invoke(false, 2)
        // Collapsing hides the rows below the ranking: starting at position 3 and as many rows as
        // the ranking has bets, here 2.
        assertEquals("hide 3 2", view.calls.last())
    }

    @Test
    fun theToggleReachesTheAttachedViewAndNoViewOnceDetached() {
        // Invoking the handler with a Boolean reaches the view's onToggleOn or onToggleOff through
        // the presenter.
        val toggle = LeaderboardInputHandler(1, presenter, LeaderboardPresenter::class.java, "onToggle", "onToggle(Z)V", 0, 2)
        toggle(true)
        toggle(false)
        assertEquals(listOf("toggle on", "toggle off"), view.calls)

        presenter.reset()
        toggle(true)
        // After reset the presenter has no view, so the third toggle is dropped without an error
        // and the count stays at 2.
        assertEquals(2, view.calls.size)
    }

    /**
     * Records each callback as a string that can be compared. showRankingBets stores its rows in
     * bets by position instead, so the tests can check their fields. The callbacks the tests do
     * not use are left doing nothing.
     */
    private class RecordingView : LeaderboardView {
        val calls = mutableListOf<String>()
        val bets = mutableMapOf<Int, List<RankingBetItem>>()
        override fun showLoading() { calls += "loading" }
        override fun hideLoading() { calls += "loaded" }
        override fun showRankingBets(position: Int, bets: List<RankingBetItem>) { this.bets[position] = bets }
        override fun hideRankingBets(position: Int, count: Int) { calls += "hide $position $count" }
        override fun showRankings(index: Int, board: BoardModel, page: RankingListModel, refresh: Boolean) {
            calls += "rankings $index ${board.boardKey} $page $refresh"
        }
        override fun showSuggestedOutcomes(index: Int, eventId: String, marketId: String, page: SuggestedOutcomesResultModel) {
            calls += "outcomes $index $eventId $marketId $page"
        }
        override fun showError(message: String) { calls += "error $message" }
        override fun onToggleOn() { calls += "toggle on" }
        override fun onToggleOff() { calls += "toggle off" }
        override fun leaderboardUrl(url: String) = Unit
        override fun loadingIndicator() = Unit
        override fun events(): Observable<*> = Observable.never<Any>()
        override fun subscribe(events: Observable<*>, subscribers: List<EventSubscriber>) = Unit
    }
}
