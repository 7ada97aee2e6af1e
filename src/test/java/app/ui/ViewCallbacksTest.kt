/*
 * Checks that a ViewCallbacks of kind 0, when clicked, posts a FilterDialogMessage on the
 * fragment's bus. The message carries the event id, the filter items, "Goals" and the header's
 * value. A Recorder is subscribed to the bus to collect the messages, and it is unregistered in
 * finally so that a failing click leaves no subscriber behind.
 */
package app.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.evdavio.apiclient.data.models.sports.FilterModel
import com.evdavio.feature.velderio.ui.events.FilterDialogMessage
import com.evdavio.feature.velderio.ui.views.fragments.inplay.eventlevel.EventLevelFragment
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewCallbacksTest {

    /**
     * Bus subscriber that keeps each FilterDialogMessage in arrival order, so the assertion also
     * catches duplicate posts.
     */
    class Recorder {
        val messages = mutableListOf<FilterDialogMessage>()

        @Subscribe
        fun on(message: FilterDialogMessage) {
            messages += message
        }
    }

    @Test
    fun theFilterTapAsksForTheEventsFilterDialogOnTheSelectedFilter() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = EventLevelFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.eventId = "e1"
        // The Header lambda returns 1, the last value expected in the message.
        fragment.eventHeader = EventLevelFragment.Header { 1 }
        val items = listOf(FilterModel("All"), FilterModel("Goals"))
        val recorder = Recorder()
        fragment.bus.register(recorder)
        try {
            ViewCallbacks(0, fragment, items)(View(activity))
        } finally {
            fragment.bus.unregister(recorder)
        }
        // Expected: id "e1", both items, then "Goals" as the selected filter and 1 from the
        // header; any second post would make the list longer and fail.
        assertEquals(listOf(FilterDialogMessage("e1", items, "", "Goals", 1)), recorder.messages)
    }
}
