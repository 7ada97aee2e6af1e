/*
 * Checks that a click listener built over the full betslip fragment forwards the clicked view into
 * the fragment's view-click stream unchanged.
 */
package com.evdavio.feature.jalvedor.ui.fragments.full

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.listeners.ClickActionListener
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.addFullBetslip

@RunWith(RobolectricTestRunner::class)
class FullJalvedorViewClicksTest {

    @Test
    fun aClickedViewIsPassedOnToTheBetslipsClicks() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = addFullBetslip(activity)
        // Subscribed before the click, so the forwarded view is recorded.
        val clicks = fragment.viewClicks.test()
        val view = View(activity)

        ClickActionListener(fragment, 6).onClick(view)

        // The stream must hold exactly that same view and nothing else.
        clicks.assertValue(view)
    }
}
