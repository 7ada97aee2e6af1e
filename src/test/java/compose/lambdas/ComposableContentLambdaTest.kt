/*
 * Composes three overloads of ComposableContentLambda in one Column. It checks that together they
 * show the box content, the text for an ACTIVE status, and both FAQ questions. Each overload
 * returns a composable that is invoked with the current composer. The test reads texts from the
 * unmerged semantics tree and waits for the last FAQ question before asserting.
 */
package compose.lambdas

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.material.Text
import androidx.compose.foundation.layout.BoxScope
import app.referafriend.model.Faq
import app.referafriend.model.StatusKind
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.awaitMain
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class ComposableContentLambdaTest {

    @Test
    fun idsReRunTheWhiteBoxTheReferralStatusAndTheFaqList() {
        // A content lambda with a BoxScope receiver, passed into the first call. Its "7" must
        // appear in the tree.
        val boxContent: @Composable BoxScope.() -> Unit = { Text("7") }
        val faqs = listOf(Faq("How do I invite?", "Share your link."), Faq("When am I paid?", "After the first bet."))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                ComposableContentLambda(Modifier, boxContent, 0, 0).invoke(currentComposer, 0)
                ComposableContentLambda(Modifier, StatusKind.ACTIVE, 0, 1).invoke(currentComposer, 0)
                ComposableContentLambda(faqs, Modifier, 0).invoke(currentComposer, 0)
            }
        }
        val texts = {
            nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
                .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        }
        // Waits for the last FAQ question, the item composed last, before checking the other
        // texts.
        awaitMain { "When am I paid?" in texts() }
        // The expected status text is read from the app's string resources rather than written as
        // a literal, so the assertion follows whatever that resource holds in the test
        // configuration.
        val active = activity.getString(2132084739)
        // containsAll ignores any other texts, so the FAQ answers are neither required nor ruled
        // out.
        assertTrue(texts().toString(), texts().containsAll(listOf("7", active, "How do I invite?", "When am I paid?")))
    }
}
