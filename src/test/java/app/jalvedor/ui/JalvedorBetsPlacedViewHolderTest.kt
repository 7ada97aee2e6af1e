/*
 * Inflates the bets-placed layout and binds one BetsPlacedItem through
 * JalvedorBetsPlacedViewHolder. It checks the text and visibility the holder sets when the price
 * changed at placement.
 */
package app.jalvedor.ui

import android.view.LayoutInflater
import android.view.View
import org.robolectric.RuntimeEnvironment
import app.jalvedor.binding.BetsPlacedBinding
import app.jalvedor.items.BetsPlacedItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JalvedorBetsPlacedViewHolderTest {

    @Test
    fun aPriceChangedOnPlacingShowsTheNewOddsAndTheOldOnesUnder() {
        val view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.bets_placed, null)
        val holder = JalvedorBetsPlacedViewHolder(view)

        // The old price "2.5" and the new price "3" arrive as strings. The holder shows them with
        // two decimals, "3.00" as the current odds and "2.50" inside the old-odds note.
        holder.onBindView(BetsPlacedItem("Arsenal v Chelsea", "Win", "Arsenal", "Each way 1/4", true, "2.5", true, "3"))

        val binding = BetsPlacedBinding.bind(view)
        // The market, selection and each-way terms are joined with newlines into the single
        // details text.
        assertEquals("Win\nArsenal\nEach way 1/4", binding.detailsText.text.toString())
        assertEquals("3.00", binding.betsPlacedTxtOddsValue.text.toString())
        assertEquals("Odds updated from 2.50", binding.betsPlacedTxtOddsOldValue.text.toString())
        // The each-way flag being true makes the each-way view visible.
        assertEquals(View.VISIBLE, binding.jalvedorBetsPlacedEachWay.visibility)
    }
}
