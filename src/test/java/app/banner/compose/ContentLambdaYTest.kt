/*
 * Checks that ContentLambdaY, given 0, 2 and a string, draws that string as text, with awaitMain
 * polling until some semantics node holds it. Before the first frame there may be no root, and the
 * search then counts it as no nodes.
 */
package app.banner.compose

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.awaitMain
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class ContentLambdaYTest {

    @Test
    fun anyOtherVariantShowsItsArgumentAsASectionTitle() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ContentLambdaY(0, 2, "Your referrals").invoke(currentComposer, 0) }
        awaitMain {
            // A missing root gives an empty list, so the check keeps polling instead of throwing.
            val all = root(activity.window.decorView)?.let { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
            all.any { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == "Your referrals" } }
        }
    }
}
