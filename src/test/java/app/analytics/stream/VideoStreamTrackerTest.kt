/*
 * Checks that VideoStreamTracker reports an automatic stop only for a stream whose state is
 * STARTED, watched through a Timber tree that collects logged messages. Firebase analytics is put
 * in AnalyticsHolder before tracking, and the tree is uprooted after each test.
 */
package app.analytics.stream

import analytics.AnalyticsHolder
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import playerstate.PlaybackState
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class VideoStreamTrackerTest {

    private val logged = mutableListOf<String>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            logged += message
        }
    }

    @After
    fun tearDown() = Timber.uproot(tree)

    @Test
    fun onlyAStreamThatWasPlayingReportsAnAutomaticStop() {
        AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        Timber.plant(tree)
        // Typed as PlayerMetrics so the calls go through that interface; eventId is set to 42
        // first.
        val tracker: PlayerMetrics = VideoStreamTracker().apply { eventId = 42 }

        // A floating player does not count, so nothing is logged.
        tracker.trackAutoStop(PlaybackState.FLOATING)
        assertEquals(emptyList<String>(), logged)

        tracker.trackAutoStop(PlaybackState.STARTED)
        assertEquals(listOf("Tracked a stop automatically"), logged)
    }
}
