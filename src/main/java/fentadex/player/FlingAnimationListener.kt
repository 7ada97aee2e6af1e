package fentadex.player

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator

/** The end of a fling's slide: the floating player has left the screen, so it closes and the slide lets go of this listener. */
class FlingAnimationListener(private val player: FlingGestureListener, private val animator: ObjectAnimator) :
    AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        animator.removeListener(this)
        player.listener?.close()
    }
}
