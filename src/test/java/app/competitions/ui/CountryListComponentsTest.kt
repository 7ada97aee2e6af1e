/*
 * Composes a CollapsingGroup holding one country with one competition and drives it by tapping
 * semantics nodes. The country row starts closed, so the competition stays hidden until the row is
 * tapped. Tapping the competition then hands its id string to the callback. The tree is re-read
 * after each step because a tap changes what is composed.
 */
package app.competitions.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.R
import app.competitions.model.CollapsingGroupItem
import app.competitions.model.Competition
import app.competitions.model.Country
import competitions.FlagIcon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class CountryListComponentsTest {

    private fun texts(activity: ComponentActivity) =
        nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)

    /**
     * Picks the first clickable node whose subtree shows the text, since the label may be a child
     * of the clickable node.
     */
    private fun clickable(all: List<SemanticsNode>, text: String) = all.first { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null &&
            nodes(node).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    }

    @Test
    fun aCountryRowOpensOnTapAndItsCompetitionHandsOnItsId() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val clicked = mutableListOf<String>()
        // The competition is named NBA, shows 21 and carries the id nba, which is the value the
        // callback should receive.
        val group = CollapsingGroupItem("Popular Countries", listOf(
            Country("USA", FlagIcon(R.drawable.flag_usa), false, listOf(Competition("NBA", 21, "nba")))))
        activity.setContent { CollapsingGroup(group, { clicked += it }, Modifier) }
        // Advances the main looper by two seconds of clock time and runs everything scheduled in
        // that span, so the opened row has settled before it is read.
        val idle = { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)) }
        idle()

        val shown = { texts(activity).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text } }
        assertTrue(shown().toString(), "USA" in shown())
        // Before any tap the competition is not shown.
        assertFalse(shown().toString(), "NBA" in shown())

        clickable(texts(activity), "USA").config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertTrue(shown().toString(), "NBA" in shown() && "21" in shown())

        clickable(texts(activity), "NBA").config[SemanticsActions.OnClick].action!!.invoke()
        // Tapping passes the id, not the name NBA or the number 21.
        assertEquals(listOf("nba"), clicked)
    }
}
