/*
 * Composes five SwitchDataLambda instances in a Column, each built from a different argument: a
 * wager, a composable, a string, a modifier and a click callback. It checks that the wager and
 * composable texts appear and that tapping the first clickable node reaches the log-in counter.
 * Texts are read again from the unmerged tree on every check, and awaitMain is given both texts as
 * its condition.
 */
package app.banner.compose

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import com.evdavio.feature.offers.data.model.Wallet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.awaitMain
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class SwitchDataLambdaTest {

    @Test
    fun kindsReRunTheLogInBannerTheWagerTheReferralThemeTheAutoSizeTextAndTheEmptySpace() {
        var logIns = 0
        // The block is passed in as content, so its Text appearing shows that the lambda composed
        // the block it was given.
        val themed: @Composable () -> Unit = { Text("Themed") }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                SwitchDataLambda(0, 1, Wallet.Wager("£40 left to wager", 60)).invoke(currentComposer, 0)
                SwitchDataLambda(0, 2, themed).invoke(currentComposer, 0)
                SwitchDataLambda(0, 3, "Three steps").invoke(currentComposer, 0)
                // Only a modifier is given here, so this block adds no text that the later checks
                // look for.
                SwitchDataLambda(0, 5, Modifier.height(8.dp)).invoke(currentComposer, 0)
                SwitchDataLambda(0, 0, { logIns += 1 }).invoke(currentComposer, 0)
            }
        }
        val all = { nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode) }
        val texts = { all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text } }
        // Only these two texts are awaited; the string and modifier blocks are never asserted.
        awaitMain { "£40 left to wager" in texts() && "Themed" in texts() }

        // Expects the first clickable node in tree order to belong to the log-in block, even
        // though that block is composed last.
        all().first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, logIns)
    }
}
