package com.evdavio.feature.account.ui.presentation.activities

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import app.ui.listeners3.AnimatorRemoveViewListener
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountVerificationActivityTest {
    @Test
    fun thePresenterReachesTheScreenOnlyWhileItIsShown() {
        val controller = Robolectric.buildActivity(AccountVerificationActivity::class.java).setup()
        val activity = controller.get()
        // The error view keeps the number the retry click names.
        val errorView = activity.findViewById<View>(2131428449)
        assertEquals(View.GONE, errorView!!.visibility)
        assertSame(activity.scrollView, activity.scrollViewLazy.value)

        activity.presenter.view!!.showProgress(true)
        assertEquals(View.VISIBLE, activity.findViewById<View>(com.evdavio.bettingapp.R.id.verification_progress)!!.visibility)

        controller.destroy()
        assertNull(activity.presenter.view)
    }

    @Test
    fun aCardLeavesTheColumnWhenItsAnimationEnds() {
        val activity = Robolectric.buildActivity(AccountVerificationActivity::class.java).setup().get()
        val card = View(activity).also(activity.cardsLayout::addView)
        AnimatorRemoveViewListener(activity, card).onAnimationEnd(android.animation.ValueAnimator())
        assertEquals(0, activity.cardsLayout.childCount)
    }
}
