/*
 * Inflates bet_builder_row into a PellaDexRowViewHolder that is not attached to any RecyclerView.
 * It then clicks through PayloadClickListener with an enabled and a disabled BetBuilderRow sharing
 * one market and one option list. Only the enabled row's callback fires. It receives the market,
 * the options and the holder's position, which is NO_POSITION because the holder was never bound.
 */
package app.ui.listeners3

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.velderio.rows.PellaDexRowViewHolder
import com.evdavio.bettingapp.R
import com.evdavio.feature.velderio.domain.models.pelladex.PellaDexDomainMarketModel
import com.evdavio.feature.velderio.domain.models.pelladex.SelectionDomainModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rows.BetBuilderRow

@RunWith(RobolectricTestRunner::class)
class BetBuilderRowClickTest {

    @Test
    fun aTapOnAnEnabledRowHandsOnItsMarketAndOptionsAndADisabledRowIgnoresIt() {
        val holder = PellaDexRowViewHolder(LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.bet_builder_row, null))
        val market = PellaDexDomainMarketModel(7L, "Scorer")
        val options = listOf(SelectionDomainModel("Kane", emptyList(), 10L, emptyList(), false))
        val taps = mutableListOf<Triple<PellaDexDomainMarketModel, List<*>, Int>>()
        // Builds rows that differ only in the disabled flag; the callback appends each tap it
        // receives.
        fun row(disabled: Boolean) = BetBuilderRow(market, options, disabled) { m, s, p -> taps += Triple(m, s, p) }

        PayloadClickListener(1, row(false), holder).onClick(holder.itemView)
        PayloadClickListener(1, row(true), holder).onClick(holder.itemView)

        // A single recorded tap shows that the disabled row's click was ignored.
        assertEquals(listOf(Triple(market, options, RecyclerView.NO_POSITION)), taps)
    }
}
