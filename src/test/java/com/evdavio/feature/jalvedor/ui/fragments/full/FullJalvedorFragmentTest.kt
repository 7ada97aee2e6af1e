/*
 * Builds the full betslip with two singles and reads its list rows. A plain bet row shows the
 * selection name and potential returns. A bet whose price changed gets the odds-change row type
 * with part of its name struck through. A remove tap drops the bet from both the selections map
 * and the adapter.
 */
package com.evdavio.feature.jalvedor.ui.fragments.full

import android.text.Spanned
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.jalvedor.ui.OddsChangeBetViewHolder
import app.ui.text.StrikeSpanStyle
import app.utils.currency.toCurrencyString
import com.evdavio.bettingapp.R
import com.evdavio.feature.jalvedor.domain.data.models.BetOutcome
import com.evdavio.feature.jalvedor.domain.data.models.OddsPrice
import com.evdavio.feature.jalvedor.domain.data.models.SingleBet
import databinding.FullBetslipBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.addFullBetslip

@RunWith(RobolectricTestRunner::class)
class FullJalvedorFragmentTest {

    @Test
    fun eachSingleGetsARowAndItsRemoveTapTakesTheBetOff() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = addFullBetslip(activity)
        val selections = fragment.presenter.dataProvider.selections
        // A stake of 2.5 at decimal odds 2.0 gives potential returns of 2.5 × 2.0 = 5.0.
        selections[7] = SingleBet(BetOutcome(7, "Home", OddsPrice(2.0, "1/1")), false).apply { stake = 2.5 }
        // Marked as changed, so this bet should be drawn by the odds-change view holder.
        selections[9] = SingleBet(BetOutcome(9, "Over 2.5", OddsPrice(1.8, "4/5")), true).apply { changed = true }
        fragment.showBets()
        val list = (fragment.binding as FullBetslipBinding).jalvedorBetList
        list.measure(0, 0)
        // Measured and laid out by hand so the list binds its rows and view holders can be looked
        // up by position.
        list.layout(0, 0, 480, 4000)

        val home = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Home", home.findViewById<TextView>(R.id.textview_jalvedor_bet_modal_selection_name)!!.text.toString())
        assertEquals("Potential returns: " + 5.0.toCurrencyString(null),
            home.findViewById<TextView>(R.id.textview_jalvedor_bet_modal_potential_returns)!!.text.toString())

        // A bet whose price moved gets the odds-change row: the line in its name is struck through.
        val over = list.findViewHolderForAdapterPosition(1)!!
        assertTrue(over is OddsChangeBetViewHolder)
        val name = over.itemView.findViewById<TextView>(R.id.textview_jalvedor_bet_modal_selection_name)!!.text as Spanned
        // The one strike span starts at index 5, just after "Over ", on the line value in the
        // name.
        assertEquals(5, name.getSpanStart(name.getSpans(0, name.length, StrikeSpanStyle::class.java).single()))

        // The remove tap takes the bet off the betslip and out of the list.
        home.findViewById<android.view.View>(R.id.view_jalvedor_bet_modal_remove)!!.performClick()
        // Bet 7 is gone and only 9 is left; the adapter shrinks to one row as well.
        assertEquals(listOf(9L), selections.keys.toList())
        assertEquals(1, list.adapter!!.itemCount)
    }
}
