/*
 * Removes one view from the verification activity's card layout when an animation ends, so the
 * card stays visible until its animation has finished.
 */
package app.ui.listeners3

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.evdavio.feature.account.ui.presentation.activities.AccountVerificationActivity

class AnimatorRemoveViewListener(@JvmField val activity: AccountVerificationActivity, @JvmField val view: View) :
    AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        activity.cardsLayout.removeView(view)
    }
}
