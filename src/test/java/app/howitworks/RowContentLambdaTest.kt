/*
 * Invokes the RowContentLambda composable directly with an AnimatedItem labelled "Deposit limit"
 * with an info icon, a rectangle shape and black in every colour slot. It then waits until the
 * semantics tree holds exactly that label as its only text.
 */
package app.howitworks

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.animation.AnimatedItem
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.awaitMain
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class RowContentLambdaTest {

    @Test
    fun reRunsTheItemRowWithItsLabel() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Each colour parameter takes the packed Long value of Color.Black rather than a Color
        // object.
        val c = Color.Black.value.toLong()
        activity.setContent {
            // The lambda is invoked inside setContent with the current composer and 0, so it
            // composes as part of this content.
            RowContentLambda(AnimatedItem("Deposit limit", Icons.Default.Info), Modifier, false, RectangleShape, c, c, c, c, c, 0)
                .invoke(currentComposer, 0)
        }
        // Kept as a function so each poll rereads the current tree rather than a stale snapshot.
        val texts = {
            nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
                .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        }
        // The whole list must equal one element, so a missing, duplicated or extra text keeps the
        // wait from succeeding.
        awaitMain { texts() == listOf("Deposit limit") }
    }
}
