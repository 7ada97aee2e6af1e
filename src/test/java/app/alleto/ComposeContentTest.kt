/*
 * Checks that ComposeContent draws the LogoModel held in a state as text, and removes that text
 * when the state becomes null. The content is set in a bare ComponentActivity by calling the
 * composable object directly with the current composer. The shown lambda reads every Text value in
 * the semantics tree under the window's root, and awaitFrames polls it until the expected list
 * appears, so each state change can take effect over later frames.
 */
package app.alleto

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import model.LogoModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.awaitFrames
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class ComposeContentTest {

    @Test
    fun theStatesModelIsDrawnAsTheLogoOverlay() {
        val state = mutableStateOf<LogoModel?>(LogoModel(isVisible = true, title = "Live now", subtitle = "Race 3"))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // ComposeContent(state) gives a composable object, called here with the current composer
        // and 0.
        activity.setContent { ComposeContent(state).invoke(currentComposer, 0) }
        // Flattens the text of every semantics node into one list in tree order, so the title
        // comes before the subtitle.
        val shown = {
            nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode).flatMap {
                it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text }
            }
        }

        awaitFrames(shown) { shown() == listOf("Live now", "Race 3") }
        // Setting the state to null should leave no text at all.
        state.value = null
        awaitFrames(shown) { shown().isEmpty() }
    }
}
