/*
 * Checks ClickHandler against the feature flag. With the flag off, it posts ContactSupportEvent on
 * the bus and leaves SupportChat hidden. With the flag on, it shows SupportChat and posts nothing.
 */
package app.ui.click

import com.evdavio.core.bus.Bus
import com.evdavio.feature.flags.FeatureFlag
import events.ContactSupportEvent
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.SupportChat

@RunWith(RobolectricTestRunner::class)
class ClickHandlerTest {

    /**
     * A bus subscriber that appends each ContactSupportEvent it receives.
     */
    class Requests {
        val posted = mutableListOf<Any>()

        @Subscribe
        fun on(event: ContactSupportEvent) { posted += event }
    }

    @Test
    fun contactSupportPostsOnTheBusUnlessTheChatReplacesIt() {
        val flag = "AD_10062_REPLACE_ZENDESK_WITH_INTERCOM"
        val bus = Bus()
        val requests = Requests().also { bus.register(it) }

        ClickHandler(1, FeatureFlag(mapOf(flag to false)), bus).onClick(null)
        assertEquals(listOf<Any>(ContactSupportEvent), requests.posted)
        assertEquals(false, SupportChat.isShown)

        ClickHandler(1, FeatureFlag(mapOf(flag to true)), bus).onClick(null)
        assertEquals(true, SupportChat.isShown)
        // Still a single event: the flag-on click showed the chat without posting.
        assertEquals(1, requests.posted.size)
    }
}
