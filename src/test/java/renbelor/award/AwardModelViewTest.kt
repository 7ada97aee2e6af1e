/*
 * Renders AwardModel for two kinds of content and reads every text in its semantics tree, in tree
 * order, from the activity's compose root. A summary-header page should show its time and its code
 * groups' titles and no footer text. An in-play event page shows the footer title, both teams, the
 * clock and the live label, and then counts the clock down.
 */
package renbelor.award

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.crack.ui.CardModel
import app.crack.ui.ContainerModel
import app.model.EventModel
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
import org.robolectric.annotation.Config
import java.time.Duration
import testsupport.awaitMain
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class AwardModelViewTest {

    @Test
    fun aHeaderPageShowsTheHeaderAndCodesButNoFooter() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The summary has a title and the footer has text, yet only "Sat 20:00" and "Sports" are
        // expected, so "Final", the footer strings and the cards' labels appear in no text node
        // here.
        val content = CtcContent(
            EventSummary("Final", "Sat 20:00", CodeStatus.FINISHED),
            CtcContent.Footer("Crack the code", "T&Cs apply"),
            CompetitionType.ICONS,
            listOf(CtcModel("Sports", null, listOf(4))),
            ContainerModel(CardModel("1", "Pick", ""), CardModel("2", "Play", ""), CardModel("3", "Win", "")),
        )
        activity.setContent { AwardModel(content, Modifier) }
        // Idling the main looper lets composition and layout finish before the tree is read.
        shadowOf(Looper.getMainLooper()).idle()

        val texts = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertEquals(listOf("Sat 20:00", "Sports"), texts)
    }

    // The ticker reads System.currentTimeMillis; instrumenting its package lets the looper's clock stand for it.
    @Test
    @Config(instrumentedPackages = ["app.ui.finalevent"])
    fun anInPlayEventPageRunsItsClockDown() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val event = EventModel("Home", "Away", CodeStatus.INPLAY, "Live", hasClock = true, isClockRunning = true,
            isCountdown = true, clockTime = "12:30", isCompact = false, labels = EventModel.Labels("", "Soon", "Live now", "Ended"))
        val content = CtcContent(event, CtcContent.Footer("Crack the code", "T&Cs apply"), CompetitionType.ICONS,
            emptyList(), ContainerModel(CardModel("1", "Pick", ""), CardModel("2", "Play", ""), CardModel("3", "Win", "")))
        activity.setContent { AwardModel(content, Modifier) }
        // Each read idles the looper first, so pending frames are applied before the texts are
        // collected.
        val texts = {
            shadowOf(Looper.getMainLooper()).idle()
            nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
                .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        }
        // Only the first five texts are checked; the clock is the third, and it is the one watched
        // below.
        assertEquals(listOf("Crack the code", "Home", "12:30", "Live now", "Away"), texts().take(5))

        // The ticker's second wait is the coroutine's own (real) delay; the time it reads is the looper's, 4.5 s on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500))
        awaitMain { texts()[2] != "12:30" }
        // The first change must show 12:25, which checks the direction and size of the countdown,
        // not just that the clock moved.
        assertEquals("12:25", texts()[2])
    }
}
