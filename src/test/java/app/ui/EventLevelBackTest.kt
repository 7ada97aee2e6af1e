/*
 * Checks that an ActionHandler of kind 1 on a hosted DefaultEventLevelFragment, invoked with Unit,
 * finishes the host activity.
 */
package app.ui

import androidx.appcompat.app.AppCompatActivity
import app.ui.callbacks2.ActionHandler
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventLevelBackTest {

    @Test
    fun backOnTheEventPageLeavesIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = DefaultEventLevelFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // Kind 1 takes Unit as its argument; the handler is built and invoked in one expression.
        ActionHandler(fragment, 1)(Unit)

        assertTrue(activity.isFinishing)
    }
}
