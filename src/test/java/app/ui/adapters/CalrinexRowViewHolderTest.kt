/*
 * Checks that CalrinexRowViewHolder binds a CalrinexFilterTogglesRow to five toggles, each writing
 * its checked state back to the bound row and posting its own event on the holder's bus. The
 * first, third and fourth toggles post AcceptOddsToggleEvent, PlaceEachWayToggleEvent and
 * ToggleWhiskey, which carry enabled. The second and fifth post SecondToggleChanged and
 * FifthToggleChanged, which carry checked. Enablement is checked on the first bind; then a second
 * row is bound and every toggle is clicked once.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.widget.LinearLayout
import betfinderevents.FifthToggleChanged
import betfinderevents.SecondToggleChanged
import calrinex.CalrinexFilterTogglesRow
import com.evdavio.core.bus.Bus
import databinding.BetfinderTogglesBinding
import filters.AcceptOddsToggleEvent
import filters.PlaceEachWayToggleEvent
import filters.ToggleWhiskey
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CalrinexRowViewHolderTest {

    /**
     * Labels each event by its toggle position, so the posted list reads in click order.
     */
    class Toggles {
        val posted = mutableListOf<String>()

        @Subscribe
        fun on(event: AcceptOddsToggleEvent) { posted += "first ${event.enabled}" }

        @Subscribe
        fun on(event: SecondToggleChanged) { posted += "second ${event.checked}" }

        @Subscribe
        fun on(event: PlaceEachWayToggleEvent) { posted += "third ${event.enabled}" }

        @Subscribe
        fun on(event: ToggleWhiskey) { posted += "fourth ${event.enabled}" }

        @Subscribe
        fun on(event: FifthToggleChanged) { posted += "fifth ${event.checked}" }
    }

    @Test
    fun eachToggleKeepsItsStateOnTheRowAndPostsIt() {
        val context = RuntimeEnvironment.getApplication()
        val bus = Bus()
        val toggles = Toggles().also { bus.register(it) }
        val binding = BetfinderTogglesBinding.inflate(LayoutInflater.from(context), LinearLayout(context), false)
        val holder = CalrinexRowViewHolder(binding.root, bus)
        // Third is checked but unavailable, and fifth is unchecked and unavailable: the two cases
        // the enablement rule separates.
        val row = CalrinexFilterTogglesRow(thirdChecked = true, thirdAvailable = false, fifthAvailable = false)
        holder.bind(row)
        // A checked toggle stays enabled though it has nothing to pick, so it can be unticked; an unchecked one can't.
        assertEquals(listOf(true, true, true, true, false), listOf(binding.firstToggle, binding.secondToggle,
            binding.thirdToggle, binding.fourthToggle, binding.fifthToggle).map { it.isEnabled })

        // A fresh row with every toggle available, so all five clicks below are expected to take
        // effect on it.
        val toggled = CalrinexFilterTogglesRow(thirdChecked = true)
        holder.bind(toggled)
        listOf(binding.firstToggle, binding.secondToggle, binding.thirdToggle, binding.fourthToggle, binding.fifthToggle)
            .forEach { it.performClick() }
        // One click flips each flag: the four unchecked ones become true and the pre-checked third
        // becomes false.
        assertEquals(listOf(true, true, false, true, true), listOf(toggled.firstChecked, toggled.secondChecked,
            toggled.thirdChecked, toggled.fourthChecked, toggled.fifthChecked))
        assertEquals(listOf("first true", "second true", "third false", "fourth true", "fifth true"), toggles.posted)
    }
}
