/*
 * Checks how FlingGestureListener handles gestures on a player held in PlayerComponents. The fling
 * helper builds a view, wires the listener and the player to each other, sends one fling, and lets
 * the main looper run. It then returns the view's translationX and the player's resulting state.
 * The double-tap test moves a floating player to FIXING.
 */
package fentadex.player

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import playerstate.PlaybackState
import player.PlayerComponents
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FlingGestureListenerTest {

    /**
     * A move event at height y. Only y varies, so drift is the vertical distance between the two
     * events.
     */
    private fun at(y: Float) = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_MOVE, 0f, y, 0)

    /** Flings a floating player in [state]; its view's offset and the player's state a second later. */
    private fun fling(state: PlaybackState, velocityX: Float, drift: Float): Pair<Float, PlaybackState> {
        val view = View(RuntimeEnvironment.getApplication())
        val fling = FlingGestureListener(view)
        val player = PlayerComponents().apply { setState(state); this.player = fling }
        fling.listener = player
        assertTrue(fling.onFling(at(100f), at(100f + drift), velocityX, 0f))
        // Advances main-looper time by 1100 ms so posted animation steps run before the offset and
        // state are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        return view.translationX to player.getState()
    }

    @Test
    fun aFastSidewaysFlingSlidesTheFloatingPlayerOffAndClosesIt() {
        // Only this case slides off, ending at -2000 with ENDED. A fixed player, a slower fling of
        // 1500, and a rightward fling with 250 of drift all leave the offset at 0 and the state
        // unchanged.
        assertEquals(-2000f to PlaybackState.ENDED, fling(PlaybackState.FLOATING, -3500f, 150f))
        assertEquals(0f to PlaybackState.FIXED, fling(PlaybackState.FIXED, -3500f, 150f))
        assertEquals(0f to PlaybackState.FLOATING, fling(PlaybackState.FLOATING, 1500f, 0f))
        assertEquals(0f to PlaybackState.FLOATING, fling(PlaybackState.FLOATING, 3500f, 250f))
    }

    @Test
    fun aDoubleTapPutsTheFloatingPlayerBack() {
        // A null view is enough here, since a double tap is checked only through the player's
        // state.
        val fling = FlingGestureListener(null)
        val player = PlayerComponents().apply { setState(PlaybackState.FLOATING) }
        fling.listener = player
        fling.onDoubleTap(at(0f))
        assertEquals(PlaybackState.FIXING, player.getState())
    }
}
