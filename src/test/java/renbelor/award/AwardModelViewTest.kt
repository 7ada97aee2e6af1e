package renbelor.award

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.crack.ui.CardModel
import app.crack.ui.ContainerModel
import app.model.EventSummary
import app.status.CodeStatus
import competition.CompetitionType
import domain.CtcContent
import domain.CtcModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class AwardModelViewTest {

    @Test
    fun aHeaderPageShowsTheHeaderAndCodesButNoFooter() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val content = CtcContent(
            EventSummary("Final", "Sat 20:00", CodeStatus.FINISHED),
            CtcContent.Footer("Crack the code", "T&Cs apply"),
            CompetitionType.ICONS,
            listOf(CtcModel("Sports", null, listOf(4))),
            ContainerModel(CardModel("1", "Pick", ""), CardModel("2", "Play", ""), CardModel("3", "Win", "")),
        )
        activity.setContent { AwardModel(content, Modifier) }
        shadowOf(Looper.getMainLooper()).idle()

        val texts = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertEquals(listOf("Sat 20:00", "Sports"), texts)
    }
}
