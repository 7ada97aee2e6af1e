/*
 * Checks that the full betslip fragment shows no text until its view model's uiState is set, and
 * then shows the logo model's title and subtitle. The shown lambda returns an empty list while
 * there is no compose root. The first wait also requires the root to exist, so it cannot pass
 * before the content is attached.
 */
package app.alleto

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import model.LogoModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.addFullBetslip
import testsupport.awaitFrames
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class ComposeScreenTest {

    @Test
    fun theBetslipDrawsItsLogoStateOnceSet() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = addFullBetslip(activity)
        val shown = {
            root(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.let(::nodes).orEmpty().flatMap {
                it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text }
            }
        }

        awaitFrames(shown) { root(activity.window.decorView) != null && shown().isEmpty() }
        // Setting the state directly on the fragment's view model is what draws the overlay.
        fragment.viewModel.uiState.value = LogoModel(isVisible = true, title = "Live now", subtitle = "Race 3")
        awaitFrames(shown) { shown() == listOf("Live now", "Race 3") }
    }
}
