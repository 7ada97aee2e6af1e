package app.signup.ui

import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.model.SelectOption
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.awaitFrames
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class SelectionWidgetsTest {
    /** Every window's semantics nodes: the menu opens in a popup window of its own. */
    private fun all(): List<SemanticsNode> = WindowManagerGlobal.getInstance().let { wm ->
        wm.viewRootNames.mapNotNull { root(wm.getRootView(it)) }.flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun texts() = all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(it.config.getOrNull(SemanticsProperties.EditableText)) }.map { it.text }

    private fun click(node: SemanticsNode) = node.config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun pickingAnOptionHandsOnItsId() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val picked = mutableListOf<String>()
        val options = listOf(SelectOption("GBP", "Pound"), SelectOption("EUR", "Euro"))
        activity.setContent { dropdownMenu(options, "GBP", true, "Currency", null, null) { picked += it } }
        awaitFrames(::texts) { "Pound" in texts() }

        click(all().first { it.config.getOrNull(SemanticsProperties.Role) == Role.DropdownList })
        awaitFrames(::texts) { "Euro" in texts() }

        click(all().first { n -> SemanticsActions.OnClick in n.config && "Euro" in nodes(n).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text } })
        assertEquals(listOf("EUR"), picked)
    }
}
