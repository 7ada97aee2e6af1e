package app.offers.compose

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.evdavio.apiclient.data.models.offers.EnhancedOutcome
import com.evdavio.feature.offers.data.model.OfferDetails
import com.evdavio.feature.offers.data.model.OfferDetails.Step
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class OfferDetailsContentTest {

    private val betNow = Step.Cta.Model(Step.Cta.Model.Action("Bet now"))

    private fun offer(status: String) = OfferDetails(
        title = "Bet 10 get 5", summary = "Place two bets", imageLink = "", status = status, statusLabel = "Live",
        timeLeft = "2 days", termsAndConditions = "**Terms** apply",
        steps = listOf(
            Step("Join the offer", "completed", Step.Type.Ordinal(1), true, null, null, Step.Award("£5", 50), Step.Cta.OptIn),
            Step("Place a bet", "pending", Step.Type.Ordinal(2), true, "Arsenal v Spurs", null, null, betNow,
                listOf(EnhancedOutcome(7, "Arsenal", "3/1"))),
        ),
    )

    private fun show(data: OfferDetails, clicks: MutableList<Step.Cta>): List<SemanticsNode> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { OfferDetailsContent(data) { clicks += it } }
        shadowOf(Looper.getMainLooper()).idle()
        return nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun texts(all: List<SemanticsNode>) =
        all.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    @Test
    fun theStepsShowTheirAwardCtaAndOutcomesAndTheCtasCallBack() {
        val clicks = mutableListOf<Step.Cta>()
        val all = show(offer("active"), clicks)
        val texts = texts(all)
        listOf("Bet 10 get 5", "Join the offer", "Opt in", "£5 left to unlock", "Arsenal v Spurs", "Bet now", "Arsenal", "3/1", "Terms apply")
            .forEach { assertTrue("$it in $texts", it in texts) }

        all.filter { it.config.getOrNull(SemanticsProperties.TestTag) == "offers_step_cta" }
            .forEach { it.config[SemanticsActions.OnClick].action!!.invoke() }
        assertEquals(listOf(Step.Cta.OptIn, betNow), clicks)
    }

    @Test
    fun aPendingStepsOutcomesShowOnlyWhileTheOfferIsActive() {
        val texts = texts(show(offer("pending"), mutableListOf()))
        assertTrue(texts.toString(), "Bet now" in texts)
        assertFalse(texts.toString(), "3/1" in texts)
    }
}
