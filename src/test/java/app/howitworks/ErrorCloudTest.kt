/*
 * Renders SadCloudError with only a click callback and reads every text from the unmerged
 * semantics tree. It checks that the default error message and the retry label are both shown, and
 * that clicking the retry button runs the callback exactly once.
 */
package app.howitworks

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
class ErrorCloudTest {

    @Test
    fun aMissingTextFallsBackToTheMessageAndRetryCallsBack() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var retries = 0
        activity.setContent { SadCloudError(onClick = { retries++ }) }
        // Idling the main looper lets the pending composition run before the semantics tree is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        // The unmerged tree keeps each Text node separate instead of folding it into its clickable
        // parent, so both strings can be found by flat search.
        val all = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        val texts = all.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertTrue(texts.toString(), activity.getString(R.string.app_sad_cloud_error) in texts)
        assertTrue(texts.toString(), activity.getString(R.string.app_test_retry_btn) in texts)

        // The button is found by its test tag and clicked through its semantics OnClick action,
        // which skips touch dispatch; the looper is idled again before the count is checked.
        val retry = all.first { it.config.getOrNull(SemanticsProperties.TestTag) == "sadCloudError_retryButton" }
        retry.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, retries)
    }
}
