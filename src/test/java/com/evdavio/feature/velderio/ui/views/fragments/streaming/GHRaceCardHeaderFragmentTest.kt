/*
 * Drives the greyhound race card header fragment in a Robolectric activity against a local
 * AppServer. A StreamingComponent registered in the ServiceLocator gives the header a presenter
 * factory, and that factory records each container it is handed. The test recreates the activity
 * and checks that the factory ran once per fragment instance, and that the restored fragment still
 * carries the sport name and event id. It then feeds updateEvents two schedule elements and
 * compares the resulting rows.
 */
package com.evdavio.feature.velderio.ui.views.fragments.streaming

import androidx.fragment.app.FragmentActivity
import app.livestream.BetUpdatesListener
import app.livestream.LiveStreamDetailsFetcher
import app.livestream.LiveStreamInfoFetcher
import app.livestream.SportStreamBusHolder
import app.livestream.StreamAnalyticsTracker
import app.velderio.di3.StreamingComponent
import appserver.AppServer
import com.evdavio.apiclient.data.models.sports.PayloadEventScheduleContainerModel
import com.evdavio.apiclient.data.models.sports.ScheduleElementModel
import com.evdavio.apiclient.data.services.streaming.LiveStreamApiService
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.retrofit.buildRetrofit
import com.evdavio.core.api.retrofit.defaultBuilder
import com.evdavio.core.bus.Bus
import io.reactivex.schedulers.Schedulers
import locator.ServiceLocator
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import presenters.GHStreamingPresenter
import request.RequestConfig
import schedule.ScheduleItem
import testsupport.appSockets

/** The greyhound race card header: its arguments build its presenter, and then survive a recreation; events become its schedule rows. */
@RunWith(RobolectricTestRunner::class)
class GHRaceCardHeaderFragmentTest {

    /**
     * Each test instance starts its own server, and stop() shuts it down after every test.
     */
    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun theArgumentsBuildThePresenterAndEventsBecomeScheduleRows() {
        // Gives event 7 a stream record and authorises it, so the stream fetches made by the
        // presenter's fetchers get answers from the local server.
        server.eventStreams[7L] = AppServer.Stream("s7", "NOT_YET_AVAILABLE", "https://video.test/s7", "perform", "HLS")
        server.authorisedEvents += 7L
        val api = buildRetrofit(OkHttpClient(), server.baseUrl, defaultBuilder).create(LiveStreamApiService::class.java)
        // Trampoline schedulers run the fetchers' work on the calling thread, so no background
        // threads are left behind.
        val now = RequestConfig(Schedulers.trampoline(), Schedulers.trampoline())
        val bus = Bus()
        val sockets = appSockets()
        // Receives one entry for each presenter the factory builds.
        val containers = mutableListOf<PayloadEventScheduleContainerModel<*>?>()
        // The component callback runs for each header it is given and sets that header's
        // presenterFactory, so a recreated fragment builds its presenter the same way.
        ServiceLocator.register(listOf(StreamingComponent { header ->
            header.presenterFactory = GHStreamingPresenter.Factory { container ->
                containers += container
                GHStreamingPresenter(
                    null, LiveStreamInfoFetcher(api).apply { config = now }, LiveStreamDetailsFetcher(api).apply { config = now },
                    SportStreamBusHolder(bus, sockets), BetUpdatesListener(bus, sockets), 7L, StreamAnalyticsTracker(), bus,
                    AccountManagerProxy(),
                )
            }
        }))
        val container = PayloadEventScheduleContainerModel("romford")
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, GHRaceCardHeaderFragment.newInstance(3L, container, 7L, "Greyhounds"), "gh").commitNow()

        // Recreation destroys the fragment and restores it from its arguments, which builds a
        // second presenter.
        controller.recreate()
        val header = controller.get().supportFragmentManager.findFragmentByTag("gh") as GHRaceCardHeaderFragment
        // Two entries, both equal to the container passed to newInstance: one from the first build
        // and one from the restored fragment.
        assertEquals(listOf(container, container), containers)
        assertEquals("Greyhounds" to 7L, header.presenter!!.sportName to header.eventId)

        // Null text fields become "" in each row, and every row carries the race card id 3L. For
        // example, (null, "A2", null, true) becomes ("", 3L, "A2", "", true).
        header.updateEvents(listOf(ScheduleElementModel("18:04 Romford", null, "race/1", false), ScheduleElementModel(null, "A2", null, true)))
        assertEquals(listOf(ScheduleItem("18:04 Romford", 3L, "", "race/1", false), ScheduleItem("", 3L, "A2", "", true)), header.items)
    }
}
