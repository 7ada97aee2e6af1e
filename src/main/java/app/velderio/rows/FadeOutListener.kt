/*
 * Once a row's fade-in ends, fades its layout to transparent over 500 ms. It then clears the row's
 * animate flag, so a later bind does not start the animation again.
 */
package app.velderio.rows

import android.animation.Animator
import android.animation.ObjectAnimator
import rowmodels.PellaDexRow
import android.animation.AnimatorListenerAdapter

class FadeOutListener(val holder: PellaDexRowViewHolder, val row: PellaDexRow) :
    AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        ObjectAnimator.ofFloat(holder.binding.rowLayout, "alpha", 0f).apply {
            duration = 500L
            start()
        }
        row.animate = false
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
