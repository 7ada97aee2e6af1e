/*
 * Runs SwitchClickListener against three targets: a scoreboard callback with 2, an event
 * subscriber with 7 and the splash activity with 9. The callbacks are lambdas that count calls.
 * The splash activity is only constructed, not taken through its lifecycle, and the intent it
 * starts is read from its shadow.
 */
package app.ui.listeners4

import android.provider.Settings
import android.view.View
import com.evdavio.feature.splash.ui.view.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scoreboard.ScoreboardClickCallback
import subscriptions.EventSubscriber

@RunWith(RobolectricTestRunner::class)
class SwitchClickListenerKindsTest {

    @Test
    fun theScoreboardAndEventCallbacksRunAndTheSplashOpensTheLocationSettings() {
        val view = View(RuntimeEnvironment.getApplication())
        var scoreboard = 0
        var event = 0

        SwitchClickListener(ScoreboardClickCallback { scoreboard++ }, 2).onClick(view)
        SwitchClickListener(EventSubscriber { event++ }, 7).onClick(view)
        // Compares both counters at once; each callback must have run exactly once.
        assertEquals(1 to 1, scoreboard to event)

        // Not set up, so the click only needs the activity as something to start the settings
        // screen from.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).get()
        SwitchClickListener(splash, 9).onClick(view)
        // Only the intent's action is checked, which must be the system location settings action.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(splash).nextStartedActivity.action)
    }
}
