/*
 * Renders two ComposeLambdaQuad variants and checks the order of every text in the tree. One
 * places a header lambda above a content lambda. The other draws a ListItemState title followed by
 * an entry lambda called once for each ItemData, in list order.
 */
package app.offers.compose

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import listitems.ItemData
import listitems.ListItemState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class ComposeLambdaQuadTest {

    @Test
    fun theCompetitionPagePutsItsHeaderFirstAndTheListDrawsEachEntryUnderItsTitle() {
        // ComposeLambdaQuad takes ComposableLambda arguments, so these composable literals are
        // cast to it where they are passed.
        val header: @Composable () -> Unit = { Text("Crack the code") }
        val content: @Composable () -> Unit = { Text("Codes") }
        val entry: @Composable (ItemData) -> Unit = { Text("entry ${it.value}") }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                ComposeLambdaQuad(header as ComposableLambda, Modifier, content as ComposableLambda, 0, 2).invoke(currentComposer, 0)
                // The entry lambda receives each ItemData and draws its value, so one text per
                // list element is expected.
                ComposeLambdaQuad(ListItemState("Sports"), listOf(ItemData("Tennis"), ItemData("Golf")), entry as ComposableLambda, 0, 3).invoke(currentComposer, 0)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        val texts = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        // An exact list proves that no other text is drawn. It also proves that the header
        // precedes the content and the title precedes its entries.
        assertEquals(listOf("Crack the code", "Codes", "Sports", "entry Tennis", "entry Golf"), texts)
    }
}
