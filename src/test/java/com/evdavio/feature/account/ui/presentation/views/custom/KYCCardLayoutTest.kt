/*
 * Checks that a KYC card passes its own click to onCardClickListener, and that
 * showCloseProgressView hides the close control and shows its progress view in its place.
 */
package com.evdavio.feature.account.ui.presentation.views.custom

import android.view.View
import org.robolectric.RuntimeEnvironment
import com.evdavio.bettingapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KYCCardLayoutTest {
    @Test
    fun aCardClickReachesItsListenerAndTheCloseControlTurnsIntoProgress() {
        val card = KYCCardLayout(RuntimeEnvironment.getApplication())
        var clicked: View? = null
        card.onCardClickListener = View.OnClickListener { clicked = it }
        card.performClick()
        assertSame(card, clicked)

        // The close control and its progress view are looked up by id after the switch, and each
        // must have the opposite visibility.
        card.showCloseProgressView()
        assertEquals(View.GONE, card.findViewById<View>(R.id.kyc_card_close)!!.visibility)
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.kyc_card_close_progress)!!.visibility)
    }
}
