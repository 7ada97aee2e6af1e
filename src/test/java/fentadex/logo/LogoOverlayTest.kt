/*
 * Composes LogoOverlay.show from a LogoModel held in a MutableState and checks what it exposes.
 * While isVisible is true, it shows a "Logo" content description plus the title and subtitle
 * texts. Once isVisible is false, nothing shows. Writing model.value recomposes the overlay, and
 * awaitFrames waits for each expected list.
 */
package fentadex.logo

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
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
class LogoOverlayTest {

    @Test
    fun theLogoTitleAndSubtitleShowOnlyWhileTheModelIsVisible() {
        val model = mutableStateOf(LogoModel(isVisible = true, title = "Live now", subtitle = "Race 3"))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { LogoOverlay.show(model.value) }
        val shown = {
            nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode).flatMap {
                // Joins each node's content descriptions with its texts, so the logo image and
                // both texts land in one list in tree order.
                it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
                    it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text }
            }
        }

        awaitFrames(shown) { shown() == listOf("Logo", "Live now", "Race 3") }
        model.value = model.value.copy(isVisible = false)
        awaitFrames(shown) { shown().isEmpty() }
    }
}
