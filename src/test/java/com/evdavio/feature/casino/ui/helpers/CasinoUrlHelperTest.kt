/*
 * Builds a CasinoUrlHelper for a CasinoGameLaunchActivity and runs two URL shapes through
 * callables made from it. A lobbycategory deeplink with tag, slug and category pairs becomes a
 * CasinoDeeplinkAction bound to that same activity. A casinocategory link becomes a CasinoLink
 * whose screen is its last path segment.
 */
package com.evdavio.feature.casino.ui.helpers

import app.callbacks2.ActionDispatcher
import app.casino.CasinoLink
import app.handlers.MultiActionFunction
import com.evdavio.feature.casino.ui.views.activities.CasinoGameLaunchActivity
import deeplinks.CasinoDeeplinkAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CasinoUrlHelperTest {

    @Test
    fun aLobbyTagDeeplinkIsReadIntoItsPartsAndACategoryLinkNamesItsLastSegment() {
        // Built without setup(); the test compares it only by identity.
        val activity = Robolectric.buildActivity(CasinoGameLaunchActivity::class.java).get()
        val helper = CasinoUrlHelper(activity, "token")

        val deeplink = MultiActionFunction(helper, 5)("https://lobbycategory/tag/new/slug/top/category/live") as CasinoDeeplinkAction
        assertSame(activity, deeplink.activity)
        // Each value follows its key in the path: tag/new, slug/top, category/live.
        assertEquals(listOf("new", "top", "live"), listOf(deeplink.tag, deeplink.slug, deeplink.category))

        assertEquals("live", (ActionDispatcher(helper, 4)("https://casinocategory/slots/live") as CasinoLink).screen)
    }
}
