/*
 * Renders two ComposeLambdaTriple variants, a bar of BottomBarItem tabs and an offer card, then
 * taps every clickable node to check what each hands back. Two tabs and one offer give exactly
 * three clickable nodes. Each node passes on the very object it was given.
 */
package app.offers.compose

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.evdavio.bottombar.data.model.BottomBarItem
import com.evdavio.feature.offers.data.model.Offer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ComposeLambdaTripleTest {

    @Test
    fun aTappedTabAndATappedOfferAreHandedOn() {
        val handed = mutableListOf<Any?>()
        val tabs = listOf(BottomBarItem(), BottomBarItem())
        val offer = Offer("7", "Bet 10 get 5", "Place two bets", "", "", "active", "Live", "2 days")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                ComposeLambdaTriple(Modifier, tabs, { t: Any? -> handed += t; Unit }, 0, 1).invoke(currentComposer, 0)
                ComposeLambdaTriple(offer, { o: Any? -> handed += o; Unit }, Modifier, 0, 2).invoke(currentComposer, 0)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        val clickable = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        assertEquals(3, clickable.size)
        // Tapping in reversed tree order hits the offer card first, then the second tab, then the
        // first tab, which fixes the order of handed.
        clickable.reversed().forEach { it.config[SemanticsActions.OnClick].action!!.invoke() }
        // The card's entry comes first and equals the Offer passed in.
        assertEquals(listOf(offer), handed.take(1))
        // The two tabs are built alike, so only identity, not equality, tells which one was
        // tapped.
        assertSame(tabs[1], handed[1])
        assertSame(tabs[0], handed[2])
    }
}
