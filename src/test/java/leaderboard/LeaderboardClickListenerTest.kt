/*
 * Checks that every tap on a leaderboard click listener posts a LeaderboardEvent on the app-wide
 * bus, carrying the board key and session the listener was built with. The subscriber registers
 * when the test instance is created and unregisters after each test, so it does not keep receiving
 * events from later tests.
 */
package leaderboard

import com.evdavio.core.bus.Bus
import com.evdavio.feature.betbuilderfixtures.ui.views.fragments.LeaderboardFragment
import events.LeaderboardEvent
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LeaderboardClickListenerTest {

    class Events {
        val posted = mutableListOf<LeaderboardEvent>()
        @Subscribe fun on(event: LeaderboardEvent) { posted += event }
    }

    private val events = Events().also { Bus.getInstance().register(it) }

    @After
    fun stop() = Bus.getInstance().unregister(events)

    @Test
    fun eachTapOnABoardPostsItsKeyAndSession() {
        val listener = LeaderboardClickListener(LeaderboardFragment(), "b1", 0L, "s1")
        listener.onClick(null)
        listener.onClick(null)
        // Two taps give two events; repeated taps are not merged.
        assertEquals(listOf("b1", "b1"), events.posted.map { it.leaderboardId })
        assertEquals(listOf("s1", "s1"), events.posted.map { it.sessionId })
        assertEquals(LeaderboardEvent.LeaderboardEventType.BOARDKEY, events.posted.first().type)
        assertEquals(16, events.posted.first().flags)
    }
}
