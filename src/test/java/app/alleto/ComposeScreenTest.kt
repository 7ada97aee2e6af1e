package app.alleto

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.evdavio.feature.jalvedor.ui.fragments.full.FullJalvedorFragment
import model.LogoModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.awaitFrames
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class ComposeScreenTest {

    @Test
    fun theBetslipsLogoStateIsDrawnOnceSet() {
        val fragment = FullJalvedorFragment()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ComposeScreen(fragment).invoke(currentComposer, 0) }
        val shown = {
            nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode).flatMap {
                it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text }
            }
        }

        awaitFrames(shown) { shown().isEmpty() }
        fragment.viewModel.uiState.value = LogoModel(isVisible = true, title = "Live now", subtitle = "Race 3")
        awaitFrames(shown) { shown() == listOf("Live now", "Race 3") }
    }
}
