/*
 * Tests AccountVerificationActivity against a local AppServer whose kycStrategies map supplies the
 * open checks, each shown as a card in cardsLayout. The tests cover the presenter's view being
 * attached while the activity lives and released on destroy, and a card leaving when its animation
 * ends. They also show that closing or tapping a card removes both the card and the server's
 * entry, and that a check missing on the server shows the error and keeps the card. A tap on the
 * error loads the checks again. Waits use awaitMain or awaitFrames with a condition on the views.
 */
package com.evdavio.feature.account.ui.presentation.activities

import android.view.View
import android.widget.TextView
import appserver.AppServer
import com.evdavio.bettingapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import app.ui.listeners3.AnimatorRemoveViewListener
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.awaitFrames
import testsupport.awaitMain

@RunWith(RobolectricTestRunner::class)
class AccountVerificationActivityTest {
    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun thePresenterReachesTheScreenOnlyWhileItIsShown() {
        // The controller is kept so that destroy can be driven later.
        val controller = Robolectric.buildActivity(AccountVerificationActivity::class.java).setup()
        val activity = controller.get()
        // The error view keeps the number the retry click names.
        val errorView = activity.findViewById<View>(2131428449)
        assertEquals(View.GONE, errorView!!.visibility)
        // scrollViewLazy yields the same instance the activity exposes as scrollView.
        assertSame(activity.scrollView, activity.scrollViewLazy.value)

        // Calling showProgress(true) on the presenter's view makes the progress view visible,
        // showing that the presenter reaches the real screen.
        activity.presenter.view!!.showProgress(true)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.verification_progress)!!.visibility)

        controller.destroy()
        // After destroy the presenter no longer holds a view.
        assertNull(activity.presenter.view)
    }

    @Test
    fun aCardLeavesTheColumnWhenItsAnimationEnds() {
        val activity = Robolectric.buildActivity(AccountVerificationActivity::class.java).setup().get()
        // The server holds no checks here, so once loading ends the load adds no cards and the
        // card added next is the only child.
        awaitMain { activity.findViewById<View>(R.id.verification_progress)!!.visibility == View.GONE }
        val card = View(activity).also(activity.cardsLayout::addView)
        // Ending the animation removes the card from cardsLayout, leaving zero children.
        AnimatorRemoveViewListener(activity, card).onAnimationEnd(android.animation.ValueAnimator())
        assertEquals(0, activity.cardsLayout.childCount)
    }

    @Test
    fun theOpenChecksShowAsCardsAndASubmittedOneLeaves() {
        server.kycStrategies["poa"] = "Proof of address"
        server.kycStrategies["sof"] = "Source of funds"
        server.texts["verifying_your_account"] = "Verifying your account"
        val activity = Robolectric.buildActivity(AccountVerificationActivity::class.java).setup().get()
        // Two entries give two cards; the title comes from server.texts under
        // verifying_your_account, and the first card is the first entry, poa.
        awaitMain { activity.cardsLayout.childCount == 2 }
        assertEquals("Verifying your account", activity.findViewById<TextView>(R.id.verification_title)!!.text.toString())
        assertEquals("Proof of address", activity.cardsLayout.getChildAt(0).findViewById<TextView>(R.id.kyc_card_title)!!.text.toString())

        val card = activity.cardsLayout.getChildAt(0)
        card.findViewById<View>(R.id.kyc_card_close)!!.performClick()
        // Closing shows the card's close progress straight away, before the card leaves.
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.kyc_card_close_progress)!!.visibility)
        awaitFrames({ activity.cardsLayout.childCount }) { activity.cardsLayout.childCount == 1 }
        // The submitted key poa is gone from the server map, leaving only sof, and no error is
        // shown.
        assertEquals(listOf("sof"), server.kycStrategies.keys.toList())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.verification_error)!!.visibility)
    }

    @Test
    fun aTapOnACardStartsItsCheck() {
        server.kycStrategies["poa"] = "Proof of address"
        val activity = Robolectric.buildActivity(AccountVerificationActivity::class.java).setup().get()
        awaitMain { activity.cardsLayout.childCount == 1 }

        activity.cardsLayout.getChildAt(0).performClick()
        // Tapping the card body, not its close button, also removes the card and the server entry.
        awaitFrames({ activity.cardsLayout.childCount }) { activity.cardsLayout.childCount == 0 }
        assertEquals(emptyList<String>(), server.kycStrategies.keys.toList())
    }

    @Test
    fun aCheckTheServerNoLongerHoldsShowsTheErrorAndKeepsItsCard() {
        server.kycStrategies["poa"] = "Proof of address"
        val activity = Robolectric.buildActivity(AccountVerificationActivity::class.java).setup().get()
        awaitMain { activity.cardsLayout.childCount == 1 }
        // The map is cleared after the cards load, so the close request names a check the server
        // no longer has.
        server.kycStrategies.clear()

        activity.cardsLayout.getChildAt(0).findViewById<View>(R.id.kyc_card_close)!!.performClick()
        awaitMain { activity.findViewById<View>(R.id.verification_error)!!.visibility == View.VISIBLE }
        assertEquals(1, activity.cardsLayout.childCount)
    }

    @Test
    fun aTapOnTheErrorLoadsTheChecksAgain() {
        val activity = Robolectric.buildActivity(AccountVerificationActivity::class.java).setup().get()
        awaitMain { activity.findViewById<View>(R.id.verification_progress)!!.visibility == View.GONE }
        // showError is called directly, and the check is added to the server only afterwards so
        // the retry has something to load.
        activity.showError()
        server.kycStrategies["poa"] = "Proof of address"

        activity.findViewById<View>(R.id.verification_error)!!.performClick()
        // The error hides as soon as it is clicked, and the reload then finds the new check.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.verification_error)!!.visibility)
        awaitMain { activity.cardsLayout.childCount == 1 }
    }
}
