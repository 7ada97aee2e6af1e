/*
 * Renders three ComposeLambdaDetails variants and checks which become clickable and what each
 * hands to its callback. Offer details with an empty step list add no clickable node. The item row
 * passes its ItemData's value, and the offer card passes the Offer itself.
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
import com.evdavio.feature.offers.data.model.OfferDetails
import listitems.ItemData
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
class ComposeLambdaDetailsTest {

    @Test
    fun noStepsDrawNothingWhileTheItemAndTheOfferCardHandOnWhatWasTapped() {
        val handed = mutableListOf<Any?>()
        val offer = Offer("7", "Bet 10 get 5", "Place two bets", "", "", "active", "Live", "2 days")
        val noSteps = OfferDetails("Bet 10 get 5", "", "", "active", "Live", "", emptyList(), "")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                // These details have no steps, so this callback must never fire, and the final
                // clickable count confirms that.
                ComposeLambdaDetails(0, 0, Modifier, noSteps, { c: Any? -> handed += c; Unit }).invoke(currentComposer, 0)
                ComposeLambdaDetails(ItemData("Tennis"), { v: Any? -> handed += v; Unit }, Modifier, 0).invoke(currentComposer, 0)
                ComposeLambdaDetails(0, 2, Modifier, offer, { o: Any? -> handed += o; Unit }).invoke(currentComposer, 0)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        val all = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        // single() fails if a tag is missing or repeated, so each of the two tags must belong to
        // exactly one node.
        listOf("skeletonItem", "offers_detailsItem").forEach { tag ->
            all.single { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.config[SemanticsActions.OnClick].action!!.invoke()
        }
        // The item row hands on the string Tennis rather than the ItemData, while the card hands
        // on the same Offer it received.
        assertEquals(listOf("Tennis", offer), handed)
        // Only the two tapped nodes are clickable, so the step-less details contribute none.
        assertEquals(2, all.count { it.config.getOrNull(SemanticsActions.OnClick) != null })
    }
}
