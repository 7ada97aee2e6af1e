/*
 * Checks that the info button bound by InfoRowViewHolder posts an InfoRowClickedEvent on the
 * holder's bus when clicked. Clicks counts the events rather than storing them, since the test
 * reads nothing from the event.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.widget.LinearLayout
import calrinex.CalrinexFilterInfoRow
import com.evdavio.core.bus.Bus
import databinding.BetfinderInfoBinding
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sportsbookevents.InfoRowClickedEvent

@RunWith(RobolectricTestRunner::class)
class InfoRowViewHolderTest {

    class Clicks {
        var count = 0

        @Subscribe
        fun on(event: InfoRowClickedEvent) { count++ }
    }

    @Test
    fun theInfoButtonAsksForTheFinderExplanation() {
        val context = RuntimeEnvironment.getApplication()
        val bus = Bus()
        val clicks = Clicks().also { bus.register(it) }
        val binding = BetfinderInfoBinding.inflate(LayoutInflater.from(context), LinearLayout(context), false)
        InfoRowViewHolder(binding.root, bus).bind(CalrinexFilterInfoRow())

        binding.infoButton.performClick()
        // Expecting exactly 1 also fails the test if binding itself posts an event or if a click
        // posts twice.
        assertEquals(1, clicks.count)
    }
}
