/*
 * Renders three ComposeLambdaText variants and drives each through the semantics tree. The first
 * has an OfferAction's primary and secondary buttons, the second a list of bottom-bar Sections,
 * and the third a text input seeded with 10. Each callback records what it received, so the final
 * list shows both which control fired and the value it passed.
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
import androidx.compose.ui.text.AnnotatedString
import com.evdavio.bottombar.data.model.Section
import offerstate.OfferAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.nodes
import testsupport.root
import textinput.TextItem

@RunWith(RobolectricTestRunner::class)
class ComposeLambdaTextTest {

    @Test
    fun theActionsTheSectionListAndTheInputEachReportWhatWasDone() {
        val calls = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                // The two lambdas after the OfferAction receive the primary tap and then the
                // secondary tap.
                ComposeLambdaText(OfferAction("Opt in", "Later"), { calls += "primary"; Unit }, { calls += "secondary"; Unit }, 0, 0).invoke(currentComposer, 0)
                // The section callback receives the tapped Section, which is recorded through its
                // string form.
                ComposeLambdaText(listOf(Section.CASINO, Section.OFFERS), { s: Any? -> calls += "$s"; Unit }, Modifier, 0, 1).invoke(currentComposer, 0)
                ComposeLambdaText("10", TextItem("Stake"), { t: Any? -> calls += "typed $t"; Unit }, 0, 2).invoke(currentComposer, 0)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        val all = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        fun tagged(tag: String) = all.filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        listOf("offers_action_primary", "offers_action_secondary").forEach { tagged(it).single().config[SemanticsActions.OnClick].action!!.invoke() }
        // Index 1 is the second entry, OFFERS, which shows that items carry the shared tag in list
        // order.
        tagged("sectionList_item")[1].config[SemanticsActions.OnClick].action!!.invoke()
        // SetText acts as typing. The callback receives the replacement text 25, not the seeded 10
        // with anything appended.
        tagged("inputText").single().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("25"))
        assertEquals(listOf("primary", "secondary", "OFFERS", "typed 25"), calls)
    }
}
