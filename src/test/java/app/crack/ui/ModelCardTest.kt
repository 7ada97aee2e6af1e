/*
 * Renders two CodeBackground instances and a ModelCard in one column, then reads texts and content
 * descriptions from the semantics tree. The three steps of the card must list number, title and
 * description in order. Only the background given 100 may expose an image description.
 */
package app.crack.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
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

@RunWith(RobolectricTestRunner::class)
class ModelCardTest {

    @Test
    fun theHowToPlayCardsShowTheirTextsInOrderAndOnlyAHundredCracksDrawsTheBackground() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val model = ContainerModel(CardModel("1", "Pick", "Choose"), CardModel("2", "Play", "Bet"), CardModel("3", "Win", "Prize"))
        activity.setContent {
            Column {
                // Given 100 the background is expected to draw its image. Given 5 it must draw
                // nothing that carries a description.
                CodeBackground(100L, Modifier)
                CodeBackground(5L, Modifier)
                ModelCard(model = model)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        val all = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        val texts = all.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        val images = all.flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        // Each CardModel contributes its three strings in constructor order. No other text
        // appears, so the backgrounds show none.
        assertEquals(listOf("1", "Pick", "Choose", "2", "Play", "Bet", "3", "Win", "Prize"), texts)
        // A single description means exactly one background drew its image.
        assertEquals(listOf("crack the code background"), images)
    }
}
