/*
 * Renders two ComposeLambdaAction variants in one Compose tree on a Robolectric activity. They
 * differ in the second constructor argument. The test checks that each shows a See all offers
 * button tagged offers_seeAllButton, and that each button calls back its own lambda.
 */
package app.offers.compose

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class ComposeLambdaActionTest {

    @Test
    fun theEmptyOffersPageAndTheSeeAllButtonEachAskForAllOffers() {
        val clicks = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                // Invoking with currentComposer composes the lambda in place inside the Column.
                ComposeLambdaAction(0, 0, { clicks += "empty page"; Unit }).invoke(currentComposer, 0)
                ComposeLambdaAction(0, 1, { clicks += "button"; Unit }).invoke(currentComposer, 0)
            }
        }
        // Idling the main looper lets composition and layout finish before the semantics tree is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        val all = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        val buttons = all.filter { it.config.getOrNull(SemanticsProperties.TestTag) == "offers_seeAllButton" }
        // In the unmerged tree the label sits on a node below the tagged one, so the first Text
        // found under each button is taken.
        assertEquals(listOf("See all offers", "See all offers"), buttons.map { b -> nodes(b).firstNotNullOf { it.config.getOrNull(SemanticsProperties.Text) }.single().text })
        // Buttons are clicked in tree order, so the recorded calls follow composition order.
        buttons.forEach { it.config[SemanticsActions.OnClick].action!!.invoke() }
        assertEquals(listOf("empty page", "button"), clicks)
    }
}
