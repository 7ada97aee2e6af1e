/*
 * Checks that CalrinexOddsHolder binds a CalrinexOddsRow to the short, medium and long odds
 * toggles. Each click is expected to flip the matching flag on the row that is currently bound. It
 * also posts a ShortOddsToggled, MediumOddsToggled or LongOddsToggled event on the holder's bus
 * and restyles that band's title colour and alpha. Rebinding to a new row moves later clicks onto
 * that row.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.widget.LinearLayout
import calrinex.CalrinexOddsRow
import com.evdavio.bettingapp.R
import com.evdavio.core.bus.Bus
import databinding.BetfinderOddsBinding
import events.LongOddsToggled
import events.MediumOddsToggled
import events.ShortOddsToggled
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CalrinexOddsHolderTest {

    /**
     * Subscriber that turns each odds event into a "band checked" string, so order and values are
     * asserted together.
     */
    class Toggles {
        val posted = mutableListOf<Any>()

        @Subscribe
        fun on(event: ShortOddsToggled) { posted += "short ${event.checked}" }

        @Subscribe
        fun on(event: MediumOddsToggled) { posted += "medium ${event.checked}" }

        @Subscribe
        fun on(event: LongOddsToggled) { posted += "long ${event.checked}" }
    }

    @Test
    fun eachOddsBandToggleKeepsItsStateOnTheRowPostsItAndStylesItsTitle() {
        val context = RuntimeEnvironment.getApplication()
        val bus = Bus()
        val toggles = Toggles().also { bus.register(it) }
        val binding = BetfinderOddsBinding.inflate(LayoutInflater.from(context), LinearLayout(context), false)
        val holder = CalrinexOddsHolder(binding.root, bus)
        // Short starts checked and medium unavailable; the later assertions show that the defaults
        // leave medium and long unchecked.
        val row = CalrinexOddsRow(shortChecked = true, mediumAvailable = false)
        holder.bind(row)
        val checked = context.getColor(R.color.toggle_title_checked)
        val unchecked = context.getColor(R.color.toggle_title_unchecked)
        assertEquals(checked, binding.shortOddsTitle.currentTextColor)
        // An unchecked band with no runner can't be picked: its title fades.
        assertEquals(false, binding.mediumOdds.isEnabled)
        // 0.3 is the faded alpha of a disabled, unchecked band; a title returns to 1 once its band
        // is checked.
        assertEquals(0.3f, binding.mediumOddsTitle.alpha)

        binding.shortOdds.performClick()
        binding.longOdds.performClick()
        // Clicking short unticks it and clicking long ticks it, giving false, false, true; medium
        // was never clicked, so it posts nothing.
        assertEquals(listOf(false, false, true), listOf(row.shortChecked, row.mediumChecked, row.longChecked))
        assertEquals(listOf("short false", "long true"), toggles.posted)
        assertEquals(unchecked, binding.shortOddsTitle.currentTextColor)
        assertEquals(checked, binding.longOddsTitle.currentTextColor)
        assertEquals(1f, binding.longOddsTitle.alpha)

        // A default row leaves medium clickable: its click ticks the new row and appends "medium
        // true" after the two earlier posts.
        val medium = CalrinexOddsRow().also { holder.bind(it) }
        binding.mediumOdds.performClick()
        assertEquals(true, medium.mediumChecked)
        assertEquals(listOf("short false", "long true", "medium true"), toggles.posted)
        assertEquals(checked, binding.mediumOddsTitle.currentTextColor)
    }
}
