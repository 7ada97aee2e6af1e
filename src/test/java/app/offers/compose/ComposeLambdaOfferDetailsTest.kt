/*
 * Renders two ComposeLambdaOfferDetails variants: one shows a status message and the other a
 * rebate activity list. Given four rebate items, the list shows the first three names under its
 * Rebate activity heading. It adds a single show-more node tagged
 * raf2_referralDetails_rebateActivity_showMore.
 */
package app.offers.compose

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.evdavio.raf.v2.data.model.ReferralDetails.RebateActivityItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class ComposeLambdaOfferDetailsTest {

    @Test
    fun theOpenCodesStatusAndTheRebatePreviewOfThreeWithShowMore() {
        // There are four items, one more than the preview holds, so the fourth name must be absent
        // and show-more present.
        val rebates = listOf("Ann", "Bob", "Cy", "Di").map { RebateActivityItem(it, "£1") }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                ComposeLambdaOfferDetails("Codes are open", 0, 2, Modifier).invoke(currentComposer, 0)
                ComposeLambdaOfferDetails(Modifier, 0, 4, rebates).invoke(currentComposer, 0)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        val all = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        // Collects the Text of every node in the unmerged tree in tree order, which makes the
        // order of names checkable.
        val texts = all.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertTrue("$texts", "Codes are open" in texts && "Rebate activity" in texts)
        // Filtering to the four names keeps their order. This proves both the cut to three and
        // that the given order is kept.
        assertEquals(listOf("Ann", "Bob", "Cy"), texts.filter { it in listOf("Ann", "Bob", "Cy", "Di") })
        assertEquals(1, all.count { it.config.getOrNull(SemanticsProperties.TestTag) == "raf2_referralDetails_rebateActivity_showMore" })
    }
}
