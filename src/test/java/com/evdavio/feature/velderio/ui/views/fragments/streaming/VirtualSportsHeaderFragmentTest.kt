/*
 * Hosts VirtualSportsHeaderFragment under BvApplication, with the player service's binder wired
 * into the shadow application. A schedule with two races and no stream details is passed in
 * through newInstance. After the main looper drains, the test checks that the fragment holds a row
 * for each race and that its message panel is visible.
 */
package com.evdavio.feature.velderio.ui.views.fragments.streaming

import android.content.ComponentName
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.evdavio.bettingapp.BvApplication
import com.evdavio.feature.floatingvideoplayer.ui.services.PlayerService
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import schedules.SportsSchedule

/** The virtual-sports header as the app injects it: it lists the schedule's races and, with no stream, shows the error panel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BvApplication::class)
class VirtualSportsHeaderFragmentTest {

    @After
    fun stop() {
        // BvApplication starts Koin, and Koin refuses to start again while a context is active, so
        // each test stops it.
        stopKoin()
    }

    @Test
    fun aScheduleWithoutAStreamListsItsRacesAndShowsTheErrorPanel() {
        // The stream details carry null, so there is no stream and the error panel is expected.
        val schedule = SportsSchedule(
            sportId = 7L,
            scheduleDate = Date(),
            elements = listOf(
                SportsSchedule.Element(1L, "Race 1", false, Date(), "horses", false),
                SportsSchedule.Element(2L, "Race 2", true, Date(), "horses", false),
            ),
            streamDetails = SportsSchedule.StreamDetails(null),
        )
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(PlayerService::class.java).create().get()
        // Any bindService call for PlayerService then connects to this real service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayerService::class.java), service.onBind(null))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = VirtualSportsHeaderFragment.newInstance(5L, schedule)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Drains work the fragment posted to the main looper before the assertions read its state.
        ShadowLooper.idleMainLooper()

        // One row per schedule element: two elements give two items.
        assertEquals(2, fragment.items!!.size)
        assertEquals(View.VISIBLE, fragment.messagePanel.visibility)
    }
}
