/*
 * Checks that ComposableWrapper, given 0 or 1 as its second argument, shows a banner card or a
 * plain text line and runs the matching tap callback. Both wrappers are composed into one Column.
 * The test reads the unmerged semantics tree, then taps each text's nearest clickable ancestor and
 * compares the recorded tap order.
 */
package app.offers.ui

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
import banner.BannerModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class ComposableWrapperTest {

    @Test
    fun theBannerCardAndTheDeniedInviteTextEachShowTheirTextAndRunTheirTap() {
        val clicks = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                // The banner tap appends "banner" and the text tap appends "contact", so the order
                // of the clicks list shows which callback each tap reached.
                ComposableWrapper(0, 0, Modifier, BannerModel("Deposit bonus"), { clicks += "banner"; Unit }).invoke(currentComposer, 0)
                ComposableWrapper(0, 1, Modifier, "Referrals are closed", { clicks += "contact"; Unit }).invoke(currentComposer, 0)
            }
        }
        // Idling the main looper lets the composition and layout run before the semantics tree is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        // The unmerged tree keeps each Text node separate, so each wrapper's text is matched on
        // its own.
        val all = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        val texts = all.filter { it.config.getOrNull(SemanticsProperties.Text) != null }
        assertEquals(listOf("Deposit bonus", "Referrals are closed"), texts.map { it.config[SemanticsProperties.Text].single().text })
        // Text nodes need not carry OnClick themselves, so the walk climbs parents until it
        // reaches the first node that does.
        fun clickAround(node: SemanticsNode) = generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        texts.forEach(::clickAround)
        // Texts are tapped in tree order, banner first, so the expected list is "banner" then
        // "contact".
        assertEquals(listOf("banner", "contact"), clicks)
    }
}
