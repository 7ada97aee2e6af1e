/*
 * Checks pointerBlocker by putting two buttons in a column, one inside a box with blocking on and
 * one with it off. It sends real down and up touch events to the centre of each button and asserts
 * that only the unblocked button's callback ran. Touches go through the view's dispatchTouchEvent
 * rather than semantics actions, because a semantics click would bypass pointer input handling.
 */
package app.howitworks

import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.awaitMain
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class SnackbarKtTest {

    /**
     * True when this node or any node below it carries a text equal to label; used to find a
     * button by its caption.
     */
    private fun SemanticsNode.shows(label: String) =
        nodes(this).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }

    @Test
    fun aBlockingBoxKeepsTapsFromItsButton() {
        val calls = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                Box(Modifier.pointerBlocker(true)) { Button(onClick = { calls += "blocked" }) { Text("A") } }
                Box(Modifier.pointerBlocker(false)) { Button(onClick = { calls += "open" }) { Text("B") } }
            }
        }
        val view = activity.window.decorView
        val all = { nodes(root(view)!!.semanticsOwner.unmergedRootSemanticsNode) }
        // Waits until both buttons expose click actions, so composition and semantics are ready
        // before any tap.
        awaitMain { all().count { SemanticsActions.OnClick in it.config } == 2 }
        fun tap(label: String) {
            // The tap point is the centre of the button's window bounds, in the same coordinates
            // the decor view receives.
            val at = all().first { SemanticsActions.OnClick in it.config && it.shows(label) }.boundsInWindow.center
            val time = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, action, at.x, at.y, 0))
            }
            // An always-true wait only pumps the main thread, so each tap is handled before the
            // next one is sent.
            awaitMain { true }
        }
        tap("A"); tap("B")
        // Waits for at least one callback, then the list must hold only "open"; a "blocked" entry
        // would mean the blocker let the tap through.
        awaitMain { calls.isNotEmpty() }
        assertEquals(listOf("open"), calls)
    }
}
