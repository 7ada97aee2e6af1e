/*
 * Renders the rate-the-app prompt, taps its rate button and then its later button, and checks that
 * each tap sends its own RateAppEvents value to the handler, in tap order.
 */
package app.rateapp

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.evdavio.feature.ratetheapp.ui.RateAppEvents
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class RateTheAppPromptTest {

    @Test
    fun eachAnswerReachesTheHandler() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val answers = mutableListOf<RateAppEvents>()
        activity.setContent { RateTheAppPrompt.RateTheAppContent(Modifier) { answers += it } }
        shadowOf(Looper.getMainLooper()).idle()

        // Uses the merged tree, so a button's label sits on the same node as its click action.
        val all = nodes(root(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)
        // Matches a node that both shows the label and is clickable; first throws if no such node
        // exists.
        fun click(label: String) = all.first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }.config[SemanticsActions.OnClick].action!!.invoke()
        // Labels are read from string resources, so the lookup follows the app's texts.
        click(activity.getString(R.string.rate_the_app_rate))
        click(activity.getString(R.string.rate_the_app_later))

        assertEquals(listOf(RateAppEvents.Rate, RateAppEvents.Later), answers)
    }
}
