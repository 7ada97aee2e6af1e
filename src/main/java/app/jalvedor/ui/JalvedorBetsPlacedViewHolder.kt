/*
 * Binds one placed bet: its name, a label followed by up to two detail lines, an optional each-way
 * note and the odds, showing both new and old odds when they changed. The odds text colour is
 * captured at construction so a recycled holder can return to it after an odds-change bind painted
 * it in the negative colour.
 */
package app.jalvedor.ui

import android.view.View
import app.jalvedor.binding.BetsPlacedBinding
import app.jalvedor.items.BetsPlacedItem
import app.ui.adapter.BaseViewHolder
import app.ui.color.ColorResolver
import app.ui.views.hide
import app.ui.views.isVisible
import app.ui.views.show

internal open class JalvedorBetsPlacedViewHolder(
    itemView: View,
) : BaseViewHolder<BetsPlacedItem>(itemView) {
    private val binding: BetsPlacedBinding = BetsPlacedBinding.bind(itemView)
    /**
     * Saved once before any bind, so it is the layout's own colour rather than the negative one
     * set below.
     */
    private val defaultOddsTextColors = binding.betsPlacedTxtOddsValue.textColors
    private val eachWayTermsText = context.getString(R.string.eachway_terms)
    override fun onBindView(item: BetsPlacedItem) {

        binding.nameText.text = item.betName
        val firstLine = item.firstLine
        // With a first line, the label gets both lines on new rows: label "Single" with lines "A"
        // and "B" gives "Single\nA\nB". With an empty first line the label stands alone and the
        // second line is dropped.
        val finalDetails =
            if (firstLine.isNotEmpty()) {
                "\n" + firstLine + "\n" + item.secondLine
            } else {
                firstLine
            }


        binding.detailsText.text = item.label + finalDetails

        binding.jalvedorBetsPlacedEachWay.apply {
            if (item.eachWayPlaced) {
                text = context.getString(
                    R.string.bet_placed_eachway_applied_desc,
                    eachWayTermsText
                )
                show()
            } else {
                hide()
            }
        }

        val odds = item.odds
        // Brings the item's converter into scope so asDecimalOddFormattedString can be called on
        // the odds strings.
        with(item.oddConverter) {
            if (item.oddsChanged) {
                binding.betsPlacedTxtOddsValue.text = item.newOdds.asDecimalOddFormattedString()
                binding.betsPlacedTxtOddsValue.setTextColor(
                    ColorResolver.resolve(
                        context,
                        R.color.core_color_core_theme_negative_regular_dark
                    )
                )
                binding.betsPlacedTxtOddsOldValue.show()
                binding.betsPlacedTxtOddsOldValue.text = context.getString(
                    R.string.bet_placed_odds_updated,
                    odds.asDecimalOddFormattedString()
                )
            } else {
                binding.betsPlacedTxtOddsValue.isVisible(odds.isNotEmpty(), animate = false)
                binding.betsPlacedTxtOddsValue.text = odds.asDecimalOddFormattedString()
                binding.betsPlacedTxtOddsValue.setTextColor(defaultOddsTextColors)
                binding.betsPlacedTxtOddsOldValue.hide()
            }
        }
    }
}
