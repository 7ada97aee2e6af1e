/*
 * Renders IndexComposableLambda for one step and checks that the number it shows is the index
 * counted from one.
 */
package app.compose

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class IndexComposableLambdaTest {

    @Test
    fun theStepShowsItsNumberCountedFromOne() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Index 2 is expected to display as 3. The 0 and true arguments are passed as they stand.
        activity.setContent { IndexComposableLambda(2, 0, true).invoke(currentComposer, 0) }
        shadowOf(Looper.getMainLooper()).idle()
        val texts = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        // Membership rather than equality is checked, so other texts may be present. The failure
        // message prints every text found.
        assertTrue(texts.toString(), "3" in texts)
    }
}
