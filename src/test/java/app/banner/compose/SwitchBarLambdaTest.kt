/*
 * Composes three SwitchBarLambda bars, a filter row with two filters, an empty filter row and a
 * single bottom-bar tab, and checks that taps hand the tapped item to the callback. Every bar
 * appends into the one tapped list, so the order of the clicks fixes the expected list order. The
 * unmerged tree is read once after the looper drains. The test counts its clickable nodes and the
 * filter bar's test tag, then clicks one filter and the tab.
 */
package app.banner.compose

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.evdavio.bottombar.data.model.BottomBarItem
import com.evdavio.feature.offers.data.model.OfferFilter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class SwitchBarLambdaTest {

    @Test
    fun theFilterBarHandsOnTheTappedFilterAndTheTabItsItem() {
        val tapped = mutableListOf<Any>()
        val filters = listOf(OfferFilter("Sports", isActive = true), OfferFilter("Casino"))
        val tab = BottomBarItem()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                // The callback takes Any? and force-unwraps it, so a null item would throw inside
                // the click instead of being recorded.
                SwitchBarLambda(0, 0, Modifier, filters, { it: Any? -> tapped += it!! }).invoke(currentComposer, 0)
                // The empty bar adds no clickable node, and the count of three below relies on
                // that.
                SwitchBarLambda(0, 0, Modifier, emptyList<OfferFilter>(), { it: Any? -> tapped += it!! }).invoke(currentComposer, 0)
                SwitchBarLambda(0, 1, Modifier, tab, { it: Any? -> tapped += it!! }).invoke(currentComposer, 0)
            }
        }
        // Draining the looper once before reading is enough here because the tree is read only
        // once, into all.
        shadowOf(Looper.getMainLooper()).idle()

        val all = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        fun click(node: SemanticsNode) = node.config[SemanticsActions.OnClick].action!!.invoke()
        val clickable = all.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        // Two filters from the first bar, none from the empty one, then the tab.
        assertEquals(3, clickable.size)
        // Expects exactly one node with the offers_filters tag even though two filter bars are
        // composed.
        assertEquals(1, all.count { it.config.getOrNull(SemanticsProperties.TestTag) == "offers_filters" })
        // The Casino chip is found by joining the texts of each node in its subtree, so one node
        // must read exactly Casino; Sports is active but is never clicked.
        click(clickable.first { nodes(it).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == "Casino" } })
        // The tab is composed last in the Column, so it is the last clickable node in tree order.
        click(clickable.last())
        // filters[1] is Casino, and the list order matches the click order.
        assertEquals(listOf(filters[1], tab), tapped)
    }
}
