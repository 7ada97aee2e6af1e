/*
 * Renders a SwitchStateLambda for one tile and checks that tapping it passes the tile model to the
 * callback. The lambda is composed in a Robolectric activity and the main looper is drained. The
 * merged tree is then searched for a clickable node that carries the tile's text itself.
 */
package app.banner.compose

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.nodes
import testsupport.root
import tiles.TileModel

@RunWith(RobolectricTestRunner::class)
class SwitchStateLambdaTest {

    @Test
    fun tileTapHandsOnItsModel() {
        val tapped = mutableListOf<TileModel>()
        val onTile: (TileModel) -> Unit = { tapped += it }
        // Only the tile model and the tap handler matter to the assertion.
        val lambda = SwitchStateLambda(TileModel("Football"), onTile, Modifier, 0, 2)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { lambda.invoke(currentComposer, 0) }
        // Idling runs the pending composition, so the tree is populated before the search.
        shadowOf(Looper.getMainLooper()).idle()
        // The merged tree folds a clickable's child text into that node, so the text and the click
        // are matched on one node.
        nodes(root(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode).first { n ->
            SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Football" }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        // Compares against a fresh TileModel, so the check relies on TileModel's equals rather
        // than identity.
        assertEquals(listOf(TileModel("Football")), tapped)
    }
}
