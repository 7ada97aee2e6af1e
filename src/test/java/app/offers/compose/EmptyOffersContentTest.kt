/*
 * Renders EmptyOffersContent by itself. It checks that the no-offers string resource is shown and
 * that each tap on the see-all button calls onRequestAllOffers once.
 */
package app.offers.compose

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class EmptyOffersContentTest {

    @Test
    fun noOffersSaysSoAndTheButtonAsksForAllOffers() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var requests = 0
        activity.setContent { EmptyOffersContent(onRequestAllOffers = { requests++ }) }
        // Idling the main looper lets composition settle before the semantics nodes are collected.
        shadowOf(Looper.getMainLooper()).idle()

        val all = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        val texts = all.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        // The expected text is read through getString, so the check follows the resource rather
        // than a copied literal.
        assertTrue(texts.toString(), activity.getString(2132084647) in texts)

        // The button is found by its test tag, and invoking its click action runs the callback
        // without any gesture.
        all.first { it.config.getOrNull(SemanticsProperties.TestTag) == "offers_seeAllButton" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, requests)
    }
}
