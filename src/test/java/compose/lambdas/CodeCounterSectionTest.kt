/*
 * Composes SectionComposableLambda driven by a CodeStatus held in a MutableState, and checks that
 * the section switches from the open-status text to the counter when the status becomes INPLAY.
 * The status is read inside setContent, so writing status.value recomposes the section.
 * awaitFrames waits until the text list matches each expected value.
 */
package compose.lambdas

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.status.CodeStatus
import app.translations.CodeCounterStrings
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.awaitFrames
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class CodeCounterSectionTest {

    @Test
    fun openCodesShowTheOpenStatusAndOnceInPlayTheCounterCountsThem() {
        val strings = CodeCounterStrings.CounterTranslations(openStatusText = "Codes open", counterLabel = "Codes found")
        val status = mutableStateOf(CodeStatus.OPEN)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            SectionComposableLambda(status.value, listOf("A", "B"), 3, strings, Modifier, 0).invoke(currentComposer, 0)
        }
        val texts = {
            nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
                .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        }

        // While the status is OPEN, the open-status text is the only text in the tree: neither the
        // count nor the counter label shows.
        awaitFrames(texts) { texts() == listOf("Codes open") }
        status.value = CodeStatus.INPLAY
        // After INPLAY, the count 3 and the counter label are the only texts, in that order. The
        // list of "A" and "B" adds no text of its own.
        awaitFrames(texts) { texts() == listOf("3", "Codes found") }
    }
}
