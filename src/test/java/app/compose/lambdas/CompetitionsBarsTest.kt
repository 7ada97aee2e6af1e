package app.compose.lambdas

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import layouts.Tab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class CompetitionsBarsTest {

    @Test
    fun aTappedTabReportsItsIndexAndTheTitleButtonOpensTheOverlay() {
        val state = ViewState("All competitions", listOf(Tab("Featured", true), Tab("A-Z", false)))
        val visible = mutableStateOf(false)
        val picked = mutableListOf<Int>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                TextButtonKt(state, visible)
                TabSelectorContentKt(state) { picked += it }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val all = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        val clickable = { text: String ->
            all.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && text in nodes(node).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text } }
        }

        assertEquals(true, clickable("Featured").config.getOrNull(SemanticsProperties.Selected))
        assertEquals(false, clickable("A-Z").config.getOrNull(SemanticsProperties.Selected))
        clickable("A-Z").config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf(1), picked)

        clickable("All competitions").config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(visible.value)
    }
}
