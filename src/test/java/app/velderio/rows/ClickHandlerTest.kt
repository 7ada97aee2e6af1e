/*
 * Tests two things: that tapping a radio option holder checks the chosen button and reports it,
 * and that ClickHandler routes a tap to one of several handlers by its integer code. The radio
 * test binds a RadioRow and clicks each button in turn. The dispatch test builds one ClickHandler
 * per code and checks what reached a cash-out handler, an unsettled-bets holder and a bus
 * listener.
 */
package app.velderio.rows

import android.view.LayoutInflater
import android.view.View
import app.jalvedor.messages.CalrinexOutcomeEvent
import cashout.CashoutEvent
import cashout.SelectionSource
import cashoutactions.CashoutActionHandler
import com.evdavio.bettingapp.R
import com.evdavio.core.bus.Bus
import com.evdavio.feature.account.ui.presentation.views.recyclerview.holders.EvtaVioSportsAddUnsettledViewHolder
import com.evdavio.feature.account.ui.presentation.views.recyclerview.rows.EvtaVioSportsAddUnsettledRow
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rowmodels.RadioRow
import suggestionmodels.SuggestionData
import suggestions.SuggestionPresenter

@RunWith(RobolectricTestRunner::class)
class ClickHandlerTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Subscribes to Any, so it records every event posted on the bus, in posting order.
     */
    class Listener {
        val events = mutableListOf<Any>()

        @Subscribe
        fun on(event: Any) {
            events += event
        }
    }

    @Test
    fun pickingARadioRowsOptionChecksItAndReportsItsGroupAndOrdinal() {
        // Inflated from the radio_group layout with no parent, so the holder's binding finds the
        // home and away buttons.
        val holder = RadioOptionHolder(LayoutInflater.from(app).inflate(R.layout.radio_group, null))
        val picks = mutableListOf<List<Int>>()
        // The callback receives position, group and option ordinal. They are collected as lists so
        // whole calls can be compared.
        val row = RadioRow(3, "Over", "Under", RadioRow.RadioOption.HOME) { position, group, option ->
            picks += listOf(position, group, option)
        }
        holder.bind(row)
        assertTrue(holder.binding.home.isChecked)
        assertEquals("Under", holder.binding.away.text.toString())

        // Clicking away moves the row's selection off HOME. This unchecks home and reports the
        // pick.
        holder.binding.away.performClick()

        assertEquals(RadioRow.RadioOption.AWAY, row.selected)
        assertFalse(holder.binding.home.isChecked)
        // Position is -1, group is the row's 3, and AWAY reports ordinal 1.
        assertEquals(listOf(listOf(-1, 3, 1)), picks)
        // The picked button uses the holder's bold typeface.
        assertSame(holder.boldTypeface, holder.binding.away.typeface)

        holder.binding.home.performClick()
        assertEquals(RadioRow.RadioOption.HOME, row.selected)
        // Picking home reports ordinal 0 for the same group.
        assertEquals(listOf(-1, 3, 0), picks.last())
    }

    @Test
    fun cashOutUnsettledAndSuggestedBetTapsReachTheirHandlers() {
        val cashoutEvents = mutableListOf<CashoutEvent>()
        val added = mutableListOf<EvtaVioSportsAddUnsettledRow>()
        val unsettled = EvtaVioSportsAddUnsettledViewHolder(View(app)) { added += it }
        val unsettledRow = EvtaVioSportsAddUnsettledRow()
        val bus = Bus()
        // The listener must be registered before the suggestion tap, or its events would not be
        // recorded.
        val listener = Listener().also { bus.register(it) }

        // Codes 2, 3 and 4 choose the target. Each handler is given a null view, so the dispatch
        // relies only on the target and item it was built with.
        ClickHandler(2, CashoutActionHandler { cashoutEvents += it }, SelectionSource("s1")).onClick(null)
        ClickHandler(3, unsettled, unsettledRow).onClick(null)
        ClickHandler(4, SuggestionPresenter(bus), SuggestionData("ev1", "oc1")).onClick(null)

        // The cash-out tap wraps the selection source in a SelectionEvent.
        assertEquals(listOf(CashoutEvent.SelectionEvent(SelectionSource("s1"))), cashoutEvents)
        assertEquals(listOf(unsettledRow), added)
        // The suggested-bet tap posts the outcome event tagged "SuggestedBets", followed by Unit,
        // in that order.
        assertEquals(listOf(CalrinexOutcomeEvent(outcome = "oc1", eventId = "ev1", eventProperty = "SuggestedBets"), Unit), listener.events)
    }
}
