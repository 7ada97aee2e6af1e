/*
 * Tests the overview presenter's batch step. Push events queued in pendingEvents are drained by
 * batchTask, and each one is applied by its numeric code. The task then reschedules itself through
 * the scheduler lambda passed to the presenter. Here the renderable collaborator records comments
 * in shown, and the scheduler records each task and delay in runs without running them.
 */
package com.evdavio.feature.velderio.ui.presenters.inplay.overview

import app.composables.ActionFunction0Dispatch
import com.evdavio.apiclient.data.models.common.ScoreboardCommentModel
import com.evdavio.apiclient.data.services.inplay.EventLevelApiService
import com.evdavio.feature.velderio.domain.data.models.inplay.PushGatewayEvent
import com.evdavio.feature.velderio.ui.presenters.inplay.overview.collaborators.renderable.OverviewRenderableCollaborator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit

class OverviewPresenterTest {

    /**
     * Every comment the presenter hands to the renderable collaborator, in the order handed.
     */
    private val shown = mutableListOf<ScoreboardCommentModel>()
    /**
     * Each scheduling request as its task and delay; since nothing here runs them, a test sees
     * exactly what the presenter asked to schedule.
     */
    private val runs = mutableListOf<Pair<Runnable, Long>>()
    /**
     * The service is never called in these tests; Retrofit needs only a base URL to create it.
     */
    private val service = Retrofit.Builder().baseUrl("http://localhost/").build().create(EventLevelApiService::class.java)
    private val presenter = OverviewPresenter(service, OverviewRenderableCollaborator { shown += it }) { task, delay -> runs += task to delay }

    @Test
    fun theBatchAppliesEachQueuedPushByItsCodeThenSchedulesTheNextRun() {
        val comment = ScoreboardCommentModel()
        // Codes 1 to 4 set market, scoreboard, market summary and in-running transition, and code
        // 7 renders its comment; code 99 sets nothing asserted here, and the empty queue
        // afterwards shows it is drained with the rest.
        listOf(PushGatewayEvent(1, "m"), PushGatewayEvent(2, "s"), PushGatewayEvent(3, "ms"), PushGatewayEvent(4, "t"),
            PushGatewayEvent(7, comment), PushGatewayEvent(99, null)).forEach { presenter.pendingEvents.add(it) }

        presenter.batchTask.run()

        assertEquals("m", presenter.market)
        assertEquals("s", presenter.scoreboard)
        assertEquals("ms", presenter.marketSummary)
        assertEquals("t", presenter.inRunningTransition)
        assertEquals(listOf(comment), shown)
        assertTrue(presenter.pendingEvents.isEmpty())
        // The batch schedules exactly one further run: the same batchTask, 500 ms later.
        assertEquals(1, runs.size)
        assertSame(presenter.batchTask, runs[0].first)
        assertEquals(500L, runs[0].second)
    }

    @Test
    fun aPausedBatchKeepsTheQueueAndRefreshSchedulesAgain() {
        presenter.paused = true
        presenter.pendingEvents.add(PushGatewayEvent(1, "m"))

        ActionFunction0Dispatch(presenter, 2)()

        // With paused set, the queued push stays queued and market stays null, while the
        // dispatched call still records one schedule of 500 ms.
        assertEquals(1, presenter.pendingEvents.size)
        assertEquals(null, presenter.market)
        assertEquals(listOf(500L), runs.map { it.second })
    }
}
