/*
 * Checks that StepContentComposable lists the given items as texts and passes the tapped item to
 * its callback. After the composition has settled, the test reads the unmerged semantics tree and
 * compares the texts in order. It then taps the nearest clickable ancestor of the second text and
 * expects exactly that item back.
 */
package app.offers.ui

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

@RunWith(RobolectricTestRunner::class)
class StepContentComposableTest {

    @Test
    fun theItemListHandsTheTappedItem() {
        val picked = mutableListOf<Any?>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // Each value the callback receives is recorded, so an extra or repeated delivery would
            // show up in picked.
            StepContentComposable(0, 1, Modifier, listOf("First", "Second"), { item: Any? -> picked += item }).invoke(currentComposer, 0)
        }
        shadowOf(Looper.getMainLooper()).idle()

        val all = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        val texts = all.filter { it.config.getOrNull(SemanticsProperties.Text) != null }
        assertEquals(listOf("First", "Second"), texts.map { it.config[SemanticsProperties.Text].single().text })
        // The text node may not be clickable itself, so parents are walked until the first node
        // with OnClick.
        generateSequence(texts[1]) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Exactly one delivery of "Second" is expected.
        assertEquals(listOf("Second"), picked)
    }
}
