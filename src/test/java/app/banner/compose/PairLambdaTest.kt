/*
 * Renders PairLambda in two forms and checks that a tap reaches the right callback: a portal card
 * tap reports its section and card, and the low-mask dialog's Cancel reports false. show composes
 * one lambda into a fresh Robolectric activity, drains the main looper and returns the flattened
 * merged semantics tree. click then finds the first clickable node whose subtree carries the given
 * text and runs its action.
 */
package app.banner.compose

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.evdavio.bettingapp.R
import com.evdavio.core.navigation.model.enums.SaferGamblingCard
import com.evdavio.feature.obrevo.ui.viewmodels.PortalState
import com.evdavio.feature.obrevo.ui.views.data.PortalCardItem
import com.evdavio.feature.sglowmask.ui.views.LowMaskDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class PairLambdaTest {

    /**
     * Each call builds a new activity, so the two tests share no composition.
     */
    private fun show(lambda: PairLambda): List<SemanticsNode> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { lambda.invoke(currentComposer, 0) }
        shadowOf(Looper.getMainLooper()).idle()
        return nodes(root(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)
    }

    /**
     * Searching the node's whole subtree lets a tap land on a card or button whose label sits in a
     * child node; first throws NoSuchElementException when nothing matches, which fails the test.
     */
    private fun List<SemanticsNode>.click(text: String) = first { n ->
        SemanticsActions.OnClick in n.config && nodes(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    }.config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun portalCardTapNamesItsSectionAndTool() {
        val section = PortalState.Section("Tools", listOf(PortalCardItem("Time-out", "Take a break", R.drawable.ic_sg_time_out, SaferGamblingCard.TimeOut)))
        // Stays null unless the card handler runs, so the assertion also catches a tap that never
        // fires.
        var tapped: Pair<PortalState.Section, SaferGamblingCard>? = null
        val onCard: (PortalState.Section, SaferGamblingCard) -> Unit = { s, c -> tapped = s to c }
        // The card is found by its description text, not its title.
        show(PairLambda(PortalState.Content(listOf(section)), onCard, {}, 0, 1)).click("Take a break")
        assertEquals(section to SaferGamblingCard.TimeOut, tapped)
    }

    @Test
    fun lowMaskDialogCancelAnswersNo() {
        val answers = mutableListOf<Boolean>()
        val onAnswer: (Boolean) -> Unit = { answers += it }
        // answers must end up holding exactly one false, so a second call or a true answer fails
        // the list comparison.
        show(PairLambda(0, 3, onAnswer, LowMaskDialog(), "Take a break")).click("Cancel")
        assertEquals(listOf(false), answers)
    }
}
