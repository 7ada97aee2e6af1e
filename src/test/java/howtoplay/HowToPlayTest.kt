/*
 * Renders the how-to-play panel in a bare ComponentActivity and inspects its unmerged semantics
 * tree: the texts, the number of nodes with a content description, and the click action that emits
 * a zone event. The show helper idles the main looper before reading the tree, so composition has
 * run. Events the panel emits are appended to the list passed in.
 */
package howtoplay

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.torsavik.TorsaVikConfig
import app.torsavik.TorsaVikModel
import com.evdavio.feature.renbelor.zone.ui.presentation.ZoneEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class HowToPlayTest {

    /**
     * Builds one game config whose first two values appear joined as "3 wins", with two numbered
     * picks and a "Match two" line. It returns every semantics node under the root.
     */
    private fun show(sportId: Long?, events: MutableList<ZoneEvent>): List<SemanticsNode> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val model = TorsaVikModel(listOf(TorsaVikConfig("3", "wins", listOf(1 to true, 2 to false), "Match two")),
            "Pick your numbers", "Learn more", sportId)
        activity.setContent { HowToPlay(model, { events += it }) }
        shadowOf(Looper.getMainLooper()).idle()
        // The unmerged tree keeps each text on its own node, so texts inside a clickable row can
        // still be found one by one.
        return nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun List<SemanticsNode>.texts() =
        flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    /**
     * Counts nodes that carry any content description; the tests use this as the number of drawn
     * images.
     */
    private fun List<SemanticsNode>.images() = count { it.config.getOrNull(SemanticsProperties.ContentDescription) != null }

    @Test
    fun thePanelShowsTheGameAndItsSportBackdropAndLearnMoreAsksAboutTheGame() {
        val events = mutableListOf<ZoneEvent>()
        val all = show(sportId = 7L, events)
        val texts = all.texts()
        assertTrue(texts.toString(), "Pick your numbers" in texts && "Match two" in texts && "3 wins" in texts)
        // Two described images appear when a sport id is set; the no-sport test expects zero, so
        // both depend on sportId.
        assertEquals(2, all.images())

        // The "Learn more" text may sit on the clickable node itself or on one of its children, so
        // the search accepts either. It then walks up the parents to the first node with an
        // OnClick action and invokes it.
        all.first { "Learn more" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } ||
            it.children.any { c -> "Learn more" in c.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }
            .let { node -> generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Exactly one event, LearnAboutThisGame, with nothing emitted during composition.
        assertEquals(listOf<ZoneEvent>(ZoneEvent.LearnAboutThisGame), events)
    }

    @Test
    fun withoutASportNoBackdropIsDrawn() {
        assertEquals(0, show(sportId = null, mutableListOf()).images())
    }
}
