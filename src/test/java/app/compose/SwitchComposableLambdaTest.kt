/*
 * Checks that SwitchComposableLambda picks its composable by the kind argument. Kind 3 renders its
 * payload as ReferralDetails, and kind 4 renders a string as the text of a low-mask dialog.
 */
package app.compose

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.evdavio.feature.sglowmask.ui.views.LowMaskDialog
import com.evdavio.raf.v2.data.model.ReferralDetails
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class SwitchComposableLambdaTest {

    /**
     * Each call builds a fresh activity, so the two renders cannot see each other's nodes. It
     * returns every Text in the unmerged tree.
     */
    private fun texts(lambda: SwitchComposableLambda): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { lambda.invoke(currentComposer, 0) }
        shadowOf(Looper.getMainLooper()).idle()
        return nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
    }

    @Test
    fun eachKindShowsItsOwnComposable() {
        // The first field of the referral details is expected to appear verbatim as a text.
        val details = texts(SwitchComposableLambda(Modifier, 0, 3, ReferralDetails("£10", false, null, emptyList())))
        assertTrue(details.toString(), "£10" in details)
        // Here the first argument is a LowMaskDialog instead of a Modifier, and the string payload
        // must be shown.
        val dialog = texts(SwitchComposableLambda(LowMaskDialog(), 0, 4, "Take a break"))
        assertTrue(dialog.toString(), "Take a break" in dialog)
    }
}
