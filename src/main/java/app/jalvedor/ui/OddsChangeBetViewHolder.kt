/*
 * Bet row variant for odds changes. It reuses the whole parent bind, then writes a SingleBetItem's
 * decimal odds into a dedicated odds text view and sets the in-play label again. Its spinner
 * adapter renders every odds option struck through and in the default colour, replacing the
 * parent's plain strings.
 */
package app.jalvedor.ui

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import app.jalvedor.items.JalvedorItem
import app.jalvedor.items.SingleBetItem
import app.ui.color.ColorResolver
import app.ui.views.find
import com.evdavio.core.bus.Bus
import com.evdavio.feature.oddconverter.domain.OddConverter

internal class OddsChangeBetViewHolder(
    itemView: View,
    bus: Bus,
) : JalvedorBetViewHolder(itemView, bus) {

    private val oddsView: TextView by find(R.id.textview_jalvedor_bet_modal_odds)
    /**
     * Looks up the same id as the parent's private in-play view, so both bind steps set that one
     * view's visibility from item.inPlay.
     */
    private val inPlayView: TextView by find(R.id.textview_jalvedor_bet_modal_in_play)

    override fun createOddsAdapter(options: LinkedHashSet<String>): ArrayAdapter<*> =

        ArrayAdapter(
            context,
            R.layout.spinner_item_book_bet_dropdown,
            options
                .map {
                    // Each option becomes its own spannable; for example "2.50" is struck through
                    // and coloured over characters 0 to 4.
                    SpannableString(it).apply {
                        setSpan(StrikethroughSpan(), 0, it.length, 0)
                        setSpan(
                            ForegroundColorSpan(
                                ColorResolver.resolve(context, R.color.default_color)
                            ),
                            0,
                            it.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )

                    }
                }
                .toTypedArray()
        )

    override fun onBindView(item: JalvedorItem) {
        // The parent bind runs first, so the lines below overwrite what it set for the in-play
        // label.
        super.onBindView(item)

        (item as? SingleBetItem)?.let {
            // Items that are not a SingleBetItem leave the odds view with whatever text it already
            // had.
            oddsView.text = with(OddConverter) { it.decimalOdds.asDecimalOddFormattedString() }
        }
        inPlayView.visibility = if (item.inPlay) View.VISIBLE else View.GONE
    }
}
