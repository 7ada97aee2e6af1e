/*
 * Composes PrefixText and SuffixText side by side in a Row, each with its own
 * EvtaVioDataSourceImpl, and collects every Text value in the merged semantics tree. The prefix
 * and suffix texts appear in order, and an empty prefix or a null suffix adds no text.
 */
package app.textfield

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class PrefixSuffixTextTest {

    private fun textsOf(prefix: String?, suffix: String?): List<String> {
        // Each call builds its own activity, so the two cases never share a composition.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Row {
                PrefixText(prefix, EvtaVioDataSourceImpl()).invoke(currentComposer, 0)
                SuffixText(suffix, EvtaVioDataSourceImpl()).invoke(currentComposer, 0)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        // rootSemanticsNode is the merged tree, unlike the unmerged root that the other screen
        // tests walk.
        return nodes(root(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)
            .flatMap { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }
    }

    @Test
    fun theSlotsShowTheirTextAndAnEmptyOrMissingOneShowsNothing() {
        assertEquals(listOf("£", "GBP"), textsOf("£", "GBP"))
        assertEquals(emptyList<String>(), textsOf("", null))
    }
}
