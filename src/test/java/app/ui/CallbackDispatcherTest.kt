/*
 * Checks that a CallbackDispatcher of kind 0 built over an EventLevelFragment drives the
 * fragment's loading overlay from content states. The fragment is committed into a live
 * Robolectric activity first. LOADING and then CONTENT are fed in turn, and after each one the
 * test reads both the presenter's isOverlayHidden flag and the visibility of the overlay
 * container.
 */
package app.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.evdavio.feature.velderio.ui.views.fragments.inplay.eventlevel.EventLevelFragment
import contentstate.ContentState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Kind 0: the event screen's overlay stays while the content loads and goes once it is shown. */
@RunWith(RobolectricTestRunner::class)
class CallbackDispatcherTest {

    @Test
    fun theEventOverlayHidesOnceTheContentIsShown() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = EventLevelFragment()
        // commitNow creates the fragment's view synchronously, so overlayContainer exists before
        // the dispatcher runs and the !! reads below do not throw.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val onState = CallbackDispatcher(fragment, 0)

        onState(ContentState.LOADING)
        assertFalse(fragment.presenter.isOverlayHidden)
        assertEquals(View.VISIBLE, fragment.overlayContainer!!.visibility)

        // The same dispatcher instance is reused, so the second state must undo what the first one
        // left in place.
        onState(ContentState.CONTENT)
        assertTrue(fragment.presenter.isOverlayHidden)
        assertEquals(View.GONE, fragment.overlayContainer!!.visibility)
    }
}
