/*
 * Renders ListContentWrapper twice in one Column. With kind 0 it lists the steps of a RafLaunch
 * campaign, and with kind 1 it shows a QuestionnaireState's questions with a Next button. The test
 * checks that all texts appear in that order and that a click on the first clickable node sends
 * QuestionnaireEvent.Next.
 */
package app.referral.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.questionnaire.domain.Question
import com.evdavio.feature.sgquestionnaire.ui.QuestionnaireEvent
import com.evdavio.feature.sgquestionnaire.ui.QuestionnaireState
import com.evdavio.raf.v2.data.model.RafLaunch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.awaitMain
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class ListContentWrapperTest {

    @Test
    fun kindZeroShowsTheCampaignStepsAndAnyOtherKindTheQuestionnaireWhoseNextIsSent() {
        val events = mutableListOf<QuestionnaireEvent>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                ListContentWrapper(Modifier, 0, 0, listOf(RafLaunch.Step("Invite"), RafLaunch.Step("Earn"))).invoke(currentComposer, 0)
                ListContentWrapper(QuestionnaireState(listOf(Question("Do you bet alone?"))), 0, 1, { e: QuestionnaireEvent -> events += e })
                    .invoke(currentComposer, 0)
            }
        }
        // Rebuilt on each call, so the wait and the checks below see the latest tree.
        val all = { nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode) }
        val texts = { all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text } }
        // Waits until the steps list shows its last text, Earn.
        awaitMain { "Earn" in texts() }
        // The steps come first, then the question and the Next label, matching their order in the
        // Column.
        assertEquals(listOf("Invite", "Earn", "Do you bet alone?", "Next"), texts())

        // The first clickable node must be the questionnaire's Next button, since the steps carry
        // no click action.
        all().first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf<QuestionnaireEvent>(QuestionnaireEvent.Next), events)
    }
}
