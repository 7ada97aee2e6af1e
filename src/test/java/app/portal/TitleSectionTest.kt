/*
 * Renders TitleContentFunction with a title, a subtitle, two entries and retry and dismiss
 * handlers. It then checks the order of every text in the tree and that each footer button calls
 * its own handler. The buttons are clicked in the reverse of their order on screen, so the
 * recorded list ties each label to its handler rather than to its position.
 */
package app.portal

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.evdavio.bettingapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class TitleSectionTest {

    @Test
    fun theEntriesComeBeforeTheFooterWhoseButtonsRetryAndDismiss() {
        val taps = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            TitleContentFunction("Limits", "Reached today", listOf("Deposit", "Loss"), { taps += "retry" }, { taps += "dismiss" }, 0)
                .invoke(currentComposer, 0)
        }
        shadowOf(Looper.getMainLooper()).idle()

        val all = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        // Joins a node's text pieces with commas; a node without text gives an empty string, which
        // the filter below drops.
        fun text(n: androidx.compose.ui.semantics.SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }
        // Labels are read from string resources, so the check follows the app's texts rather than
        // fixed English.
        val retry = activity.getString(R.string.generic_button_retry)
        val close = activity.getString(R.string.portal_dismiss)
        // In tree order the entries come first, then the title and subtitle, and the footer's two
        // labels last.
        assertEquals(listOf("Deposit", "Loss", "Limits", "Reached today", retry, close), all.map(::text).filter { it.isNotEmpty() })

        for (label in listOf(close, retry)) {
            // Picks the first clickable node whose subtree holds the label, because the text node
            // itself may not carry the click.
            all.first { it.config.getOrNull(SemanticsActions.OnClick) != null && nodes(it).any { n -> text(n) == label } }
                .config[SemanticsActions.OnClick].action!!.invoke()
        }
        assertEquals(listOf("dismiss", "retry"), taps)
    }
}
