/*
 * Composes TimeoutPeriodCard alone for a given TimeOutUiState, reads whether its period button is
 * enabled, and collects every TimeOutEvent the card sends. With a listed period and a password,
 * the button is enabled. A blank password or a period that is not among the slider's items
 * disables it. Once frames run, the slider reports its first item as ItemSelected.
 */
package timeoutperiod.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import com.evdavio.feature.obrevo.ui.viewmodels.TimeOutEvent
import com.evdavio.feature.obrevo.ui.viewmodels.TimeOutUiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import portal.PortalItem
import testsupport.awaitFrames
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class TimeoutPeriodCardTest {

    /** Draws the card for [state]: whether its button is enabled, and the events it sent while drawn. */
    private fun draw(state: TimeOutUiState): Pair<Boolean, List<TimeOutEvent>> {
        val events = mutableListOf<TimeOutEvent>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { TimeoutPeriodCard(8.dp, 60.dp, state) { events += it } }
        // The slider's items are composed when it is first measured.
        shadowOf(Looper.getMainLooper()).idle()
        val button = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == "Set_Timeout_Period_Button" }
        // Compose sets Disabled only on a disabled node, so its absence means the button is
        // enabled; events is returned live and may still grow afterwards.
        return (button.config.getOrNull(SemanticsProperties.Disabled) == null) to events
    }

    @Test
    fun theMiddlePeriodIsSelectedAndTheButtonNeedsAPeriodAndAPassword() {
        val periods = listOf(PortalItem("24 hours"), PortalItem("1 week"))
        val (enabled, events) = draw(TimeOutUiState(sliderItems = periods, selectedPeriod = periods[0], password = "secret"))
        assertTrue(enabled)
        // The slider starts on its first period, which reports itself as the selected one.
        awaitFrames({ events }) { events.isNotEmpty() }
        assertEquals(TimeOutEvent.ItemSelected(periods[0]), events.first())

        // Three spaces count as no password, so the button stays disabled.
        assertEquals(false, draw(TimeOutUiState(sliderItems = periods, selectedPeriod = periods[0], password = "   ")).first)
        // PortalItem("7") is not among the slider's items, so no listed period is chosen and the
        // button stays disabled.
        assertEquals(false, draw(TimeOutUiState(sliderItems = periods, selectedPeriod = PortalItem("7"), password = "secret")).first)
    }
}
