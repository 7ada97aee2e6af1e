/*
 * Binds a won double to a placed-bet row and checks what the holder draws. That covers the result
 * icon and its colour strip, the hidden info button, the odds header, one nested item per leg, and
 * a cash-out button labelled in pounds whose tap reaches the actions object. The actions stub
 * throws on every callback except the cash-out tap, so any other callback fired by binding or
 * tapping fails the test.
 */
package fg

import Rf.PlacedBetBinding
import Wf.PlacedBetModel
import Xf.BetState
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.evdavio.bettingapp.R
import com.evdavio.commons.presentation.util.helpers.imageLoader.ImageLoader
import com.evdavio.feature.evtavio.ui.presentation.ui.placedbets.PlacedBetsFragment
import com.evdavio.feature.evtavio.ui.presentation.ui.placedbets.rendering.PlacedBetsAdapter
import evtavio.PlacedBetsFormatter
import m8.BetLeg
import m8.BetLegState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** A my-bets row: result icon and colour, the multiple's odds header, its legs, and the cash-out tap. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class PlacedBetViewHolderTest {

    /**
     * Builds a won leg with the given selection name; every other positional argument is fixed, so
     * legs differ only by name.
     */
    private fun leg(name: String) = BetLeg(
        BetLegState.WON, 1, name, listOf("Match Result"), listOf("2/1"), emptyList(), 1, false, false,
        emptyList(), false, false, 0, null, null, null, null, false,
    )

    @Test
    fun aWonMultipleShowsItsResultOddsAndLegsAndAsksForCashOut() {
        // A set-up activity is needed because the image loader takes this context and the expected
        // colour below is resolved from it.
        val context = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val clicked = ArrayList<PlacedBetModel>()
        val actions = object : PlacedBetsAdapter.Actions {
            override val showInfoDialog = PlacedBetsFormatter(PlacedBetsFragment())
            override val callbacks = PlacedBetsAdapter.Callbacks { _, _ -> error("no value") }
            override fun onCashoutClick(model: PlacedBetModel) { clicked.add(model) }
            override fun onCashoutConfirm(model: PlacedBetModel) = error("not confirmed")
            override fun onInfoClick(offer: PlacedBetModel.CashoutOffer) = error("no info")
        }
        val binding = PlacedBetBinding.inflate(LayoutInflater.from(context))
        // GBP as the holder's currency is what gives the cash-out label its pound sign.
        val holder = PlacedBetViewHolder(binding, "GBP", ImageLoader.newInstance(context), actions)
        val bet = PlacedBetModel.Bet(
            PlacedBetModel.Result.WON, BetState.Inactive,
            PlacedBetModel.Details(PlacedBetModel.Labels(null), PlacedBetModel.Odds("5/2")),
            PlacedBetModel.CashoutOffer(4.5, null),
        )
        // Two legs, so the nested legs adapter checked below must hold exactly two items.
        val model = PlacedBetModel(bet, listOf(leg("Arsenal"), leg("Chelsea")), "Double", false)

        holder.bind(model)

        assertEquals(View.VISIBLE, binding.evtaVioResultIcon.visibility)
        // The result indicator's background must be a plain ColorDrawable; any other drawable
        // makes the cast fail the test.
        assertEquals(context.getColor(R.color.bet_result_won), (binding.evtaVioResultIndicator.background as ColorDrawable).color)
        assertEquals(View.GONE, binding.evtaVioInfoButton.visibility)
        assertEquals(View.VISIBLE, binding.evtaVioBetHeaderContainer.visibility)
        assertEquals("5/2", binding.evtaVioBetOdds.oddsText.text.toString())
        assertEquals(2, holder.betsAdapter.value.itemCount)
        // The 4.5 offer in GBP under en-GB is formatted as "£4.50" after the "Cash out" prefix.
        assertEquals("Cash out £4.50", binding.evtaVioCashoutView.cashoutButton.text.toString())
        binding.evtaVioCashoutView.cashoutButton.performClick()
        // single() also fails if the tap reached onCashoutClick more than once, and assertSame
        // requires the bound model instance itself.
        assertSame(model, clicked.single())
    }
}
