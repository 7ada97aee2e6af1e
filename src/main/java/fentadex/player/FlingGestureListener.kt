/*
 * Turns touch gestures into floating-player actions. Double taps go to the attached
 * PlayerComponents, and a qualifying fling slides that component's player view sideways with a
 * one-second translationX animation watched by FlingAnimationListener. Both callbacks return true
 * whether or not anything happened.
 */
package fentadex.player

import android.animation.ObjectAnimator
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import playerstate.PlaybackState
import player.PlayerComponents

class FlingGestureListener(
    val view: View?
) : GestureDetector.SimpleOnGestureListener() {

    var velocity: Float? = null
    var listener: PlayerComponents? = null

    override fun onDoubleTap(e: MotionEvent): Boolean {
        listener?.onDoubleTap()
        return true
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // Only the sign matters here: -2500 stores -2000, while 0 or 1500 store 2000. The
        // animation below reads player.velocity, not this field.
        velocity =
            if (velocityX < 0) -2000f else 2000f
        // The speed must be strictly above 2000 either way, so exactly ±2000 does not qualify.
        // With e1.y 500 and e2.y 650, the 150-pixel vertical drift passes the 200 limit.
        val shouldDismiss =
            velocityX > 2000f || velocityX < -2000f
        // only a mostly horizontal, fast fling moves the floating player away
        if (e1 != null &&
            e1.y - e2.y <= 200f &&
            e2.y - e1.y <= 200f &&
            shouldDismiss
        ) {
            listener?.let {
                // Returning here ends onFling with true, so flings outside the FLOATING state are
                // consumed without animating.
                if (it.getState() != PlaybackState.FLOATING) {
                    return true
                }
                val player = it.player ?: return@let
                val velocity = player.velocity ?: return@let
                val objectAnimator =
                    ObjectAnimator.ofFloat(player.view, "translationX", velocity)
                        .apply {
                            duration = 1000L
                            addListener(FlingAnimationListener(player, this))
                        }
                objectAnimator.start()
            }
        }
        return true
    }
}
