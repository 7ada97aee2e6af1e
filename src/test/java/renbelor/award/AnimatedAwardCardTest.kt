/*
 * Shows that when the award card's number changes, an icon with a content description appears for
 * a while and then goes away, leaving the number. The semantics tree is read from the activity's
 * compose root and polled across frames with awaitFrames.
 */
package renbelor.award

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.awaitFrames
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class AnimatedAwardCardTest {

    @Test
    fun aNewNumberShowsTheAwardIconForAMomentBeforeTheNumber() {
        val number = mutableStateOf<Int?>(3)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AnimatedAwardCard(number.value, null, Modifier) }
        val all = { nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode) }
        val icon = { all().any { it.config.getOrNull(SemanticsProperties.ContentDescription) != null } }
        // Waits for the first composition before asserting; an empty tree would make the no-icon
        // check pass on its own.
        awaitFrames(all) { all().isNotEmpty() }
        assertFalse(icon())

        number.value = 5
        // The icon must first appear and then disappear; the second wait proves it does not stay.
        awaitFrames(all) { icon() }
        awaitFrames(all) { !icon() }
    }
}
