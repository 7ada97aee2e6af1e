package com.evdavio.feature.syrevik.ui.presentation

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import testsupport.nodes
import testsupport.root
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SyreVikActivityTest {

    private fun texts(activity: SyreVikActivity) = root(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode
        ?.let { nodes(it) }.orEmpty()

    @Test
    fun theWheelSpinsThenShowsTheWinnerAndBetAgainLeaves() {
        // What the lucky dip's launch CTA hands the screen as its "PARAMS" extra.
        val params = """{"outcomes":[{"text":"Leela","isWinner":false},{"text":"Bender","isWinner":true},""" +
            """{"text":"Fry","isWinner":false}],"odds":"19/1"}"""
        // The test device plays any sound it is handed (the wheel's own).
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val intent = Intent(RuntimeEnvironment.getApplication(), SyreVikActivity::class.java).putExtra("PARAMS", params)
        val activity = Robolectric.buildActivity(SyreVikActivity::class.java, intent).setup().get()

        fun text(s: String) = texts(activity).firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == s } == true
        }
        // The result comes only once the wheel's animation has played to its end (2 s).
        var frames = 0
        while (text("Bender") == null && frames++ < 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue("no result after the spin", text("Bender") != null)
        assertTrue(text("19/1") != null)

        val betAgain = texts(activity).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                nodes(node).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Bet again" } == true }
        }
        betAgain.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
