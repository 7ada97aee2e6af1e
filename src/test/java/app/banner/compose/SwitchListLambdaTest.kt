/*
 * Composes three SwitchListLambda variants, an invite card, an event row and a header built from
 * an EventSummary, and checks that their texts reach the semantics tree. No clicks are made. Every
 * Text value is collected from the unmerged tree, and the test waits for the last variant's text
 * before asserting.
 */
package app.banner.compose

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.model.EventModel
import app.model.EventSummary
import app.status.CodeStatus
import com.evdavio.raf.v2.data.model.RafLaunch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.awaitMain
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class SwitchListLambdaTest {

    @Test
    fun kindsReRunTheInviteCardTheEventsEndTextAndTheCrackTheCodeHeader() {
        // Only Home from this model is asserted below; the blank strings and false flags keep the
        // rest minimal.
        val event = EventModel(
            "Home", "Away", CodeStatus.OPEN, "", false, false, false, "", false,
            EventModel.Labels("", "Soon", "Live", "Ended"),
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                // Both the invite's link and its title are expected to appear as text.
                SwitchListLambda(Modifier, 0, 1, RafLaunch.FriendInvite("https://invite/1", "Invite a friend"))
                    .invoke(currentComposer, 0)
                SwitchListLambda(event, 0, 3, Modifier).invoke(currentComposer, 0)
                SwitchListLambda(EventSummary("Crack the code", "Round 2", CodeStatus.OPEN), 0, 4, Modifier)
                    .invoke(currentComposer, 0)
            }
        }
        // A lambda, so each call reads the current tree instead of a snapshot taken before
        // composition settles.
        val texts = {
            nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
                .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        }
        // Round 2 comes from the header, which is composed last, so the wait ends once the final
        // block has rendered.
        awaitMain { "Round 2" in texts() }
        // containsAll ignores order and extra texts, so other labels rendered by the three
        // variants do not fail it.
        assertTrue(texts().toString(), texts().containsAll(listOf("Invite a friend", "https://invite/1", "Home", "Crack the code", "Round 2")))
    }
}
