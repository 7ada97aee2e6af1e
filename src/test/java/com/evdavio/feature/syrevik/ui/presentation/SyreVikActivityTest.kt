/*
 * Tests SyreVikActivity when it is launched the way the app launches it. A launch CTA with outcome
 * and odds JSON goes through a CtaNavigator that uses the processor from the Application's
 * dependencies, and the intent this starts builds the activity. spunWheel advances the main
 * looper's clock until the winning outcome's text appears. The tests then click either the
 * result's Bet again button or its close button, which has no text. Both must finish the activity,
 * and closing must also post exactly one SyreVikClosedEvent on the Bus.
 */
package com.evdavio.feature.syrevik.ui.presentation

import activitycta.ActivityCta
import app.init.CtaTestApp
import cta.CtaNavigator
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.evdavio.core.bus.Bus
import luckydipevents.SyreVikClosedEvent
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import testsupport.nodes
import testsupport.root
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = CtaTestApp::class)
class SyreVikActivityTest {

    /**
     * Returns every unmerged semantics node of the window, not just texts. The list is empty when
     * the window has no Compose root.
     */
    private fun texts(activity: SyreVikActivity) = root(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode
        ?.let { nodes(it) }.orEmpty()

    /** Records the closed events posted on the app's bus. */
    class ClosedEvents {
        // Each event delivered while this object is registered, in order of arrival.
        val seen = mutableListOf<SyreVikClosedEvent>()

        @Subscribe
        fun on(event: SyreVikClosedEvent) {
            seen += event
        }
    }

    @Test
    fun theWheelSpinsThenShowsTheWinnerAndBetAgainLeaves() {
        val activity = spunWheel()
        // Bet again is a clickable node with that text somewhere in its subtree, since the text
        // can sit on a child rather than on the clickable node.
        val betAgain = texts(activity).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                nodes(node).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Bet again" } == true }
        }
        betAgain.config[SemanticsActions.OnClick].action!!.invoke()
        // Runs the work the click queued on the main thread before the finishing check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closingPostsTheClosedEventThenLeaves() {
        val activity = spunWheel()
        val events = ClosedEvents()
        // Unregistered in finally, even when an assertion fails, so the Bus keeps no reference to
        // it after the test.
        Bus.getInstance().register(events)
        try {
            // The close button is the result's one clickable without text.
            val close = texts(activity).first { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    nodes(node).none { n -> n.config.getOrNull(SemanticsProperties.Text) != null }
            }
            close.config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()
            // Closing posts the event exactly once.
            assertEquals(1, events.seen.size)
            assertTrue(activity.isFinishing)
        } finally {
            Bus.getInstance().unregister(events)
        }
    }

    /**
     * Launches the activity through the CTA path and runs it until the spin result shows, failing
     * if it never does.
     */
    private fun spunWheel(): SyreVikActivity {
        // The lucky dip's launch CTA, handed to a CTA navigator with the processor the Application registers.
        val params = """{"outcomes":[{"text":"Leela","isWinner":false},{"text":"Bender","isWinner":true},""" +
            """{"text":"Fry","isWinner":false}],"odds":"19/1"}"""
        // The test device plays any sound it is handed (the wheel's own).
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        // The test Application supplies the dependencies that hold the lucky dip's CTA processor.
        val app = RuntimeEnvironment.getApplication() as CtaTestApp
        val navigator = CtaNavigator()
        navigator.setProcessor(app.getDeps().syreVikCtaProcessorProvider.get())
        navigator.navigate(ActivityCta.Launch(params))
        // Navigating only starts an activity. The intent it started is taken back to build
        // SyreVikActivity.
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(SyreVikActivity::class.java, intent).setup().get()

        fun text(s: String) = texts(activity).firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == s } == true
        }
        // The result comes only once the wheel's animation has played to its end (2 s).
        var frames = 0
        // Advances the looper clock 50 ms per step for at most 200 steps, which is 10 s of app
        // time, well past the 2 s animation. The short real sleep gives work off the main thread
        // time to progress.
        while (text("Bender") == null && frames++ < 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue("no result after the spin", text("Bender") != null)
        // The odds from the launch params are shown alongside the result.
        assertTrue(text("19/1") != null)
        return activity
    }
}
