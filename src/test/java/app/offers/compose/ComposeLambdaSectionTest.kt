/*
 * Renders ComposeLambdaSection for an empty wallet and for a wallet holding one offer. Every
 * callback records its own name, so the test can see which taps reach which callback. The empty
 * wallet draws a see-all button, the full one makes its offer tappable and passes the Offer on,
 * and both draw a deposit action.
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
import com.evdavio.feature.offers.data.model.Offer
import offerstate.WalletSection
import org.junit.Assert.assertEquals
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
class ComposeLambdaSectionTest {

    @Test
    fun anEmptyWalletAsksForAllOffersAndAFullOneHandsOnTheTappedOffer() {
        val calls = mutableListOf<String>()
        val offer = Offer("7", "Bet 10 get 5", "Place two bets", "", "", "active", "Live", "2 days")
        // The five callbacks record offer tapped, refresh, all offers, deposit and no bonus, in
        // the order they are passed. The trailing 0 is the same for both wallets.
        fun section(wallet: WalletSection) = ComposeLambdaSection(
            Modifier, wallet, { o: Any? -> calls += "offer ${(o as Offer).id}"; Unit },
            { calls += "refresh"; Unit }, { calls += "all offers"; Unit }, { calls += "deposit"; Unit }, { calls += "no bonus"; Unit }, 0,
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                section(WalletSection(null, emptyList())).invoke(currentComposer, 0)
                section(WalletSection(null, listOf(offer))).invoke(currentComposer, 0)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        val all = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        // Clicks every node carrying the tag, so a tag present in both sections fires twice.
        fun click(tag: String) = all.filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            .forEach { it.config[SemanticsActions.OnClick].action!!.invoke() }
        click("offers_seeAllButton")
        // Starting at the node that shows the offer title, walks up through parents to the first
        // node with a click action and taps that one.
        all.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Bet 10 get 5" } }
            .let { generateSequence(it) { n -> n.parent }.first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        click("offers_wallet_deposit")
        // Deposit appears twice because both wallets draw it. All offers appears once, so only the
        // empty wallet has the see-all button, and refresh and no bonus are never reached.
        assertEquals(listOf("all offers", "offer 7", "deposit", "deposit"), calls)
    }
}
