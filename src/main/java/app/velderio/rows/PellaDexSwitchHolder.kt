/*
 * Binds a two-condition switch row: a checked switch marks the second label as active, and text
 * colors highlight the active side. The switch's click listener is attached once, when the binding
 * is created, with this holder and code 1.
 */
package app.velderio.rows

import android.view.View
import colors.ColorResolver
import databinding.BetBuilderRowBinding
import rowmodels.PellaDexRow2
import rows.BaseRow
import app.ui.callbacks2.ClickDispatcher
import viewextensions.setMargins
import viewholders.BaseViewHolder

class PellaDexSwitchHolder(view: View) : BaseViewHolder(view) {

    val binding = BetBuilderRowBinding.bind(view).apply {
        fixedSwitch.setOnClickListener(ClickDispatcher(this@PellaDexSwitchHolder, 1))
    }

    override fun onBindView(row: BaseRow) {
        (row as PellaDexRow2).run {
            binding.run {
                // labels needs at least two entries, or the indexing throws.
                pelladexConditionLeftText.text = labels[0].title
                pelladexConditionRightText.text = labels[1].title

                // An activeSelection absent from labels gives -1, leaving the switch unchecked as
                // if the first label were chosen.
                val selectionIndex = labels.indexOfFirst { it == activeSelection }
                fixedSwitch.isChecked = selectionIndex == 1

                if (borderStyle == PellaDexRow2.BorderStyle.MEDIUM_BORDER) {
                    val paddingMargin = context.resources
                        .getDimension(R.dimen.bet_builder_margin_minimal)
                        .toInt()
                    root.setMargins(top = paddingMargin, bottom = paddingMargin)
                } else {
                    // Clearing the margins keeps a holder that is bound again from carrying the
                    // MEDIUM_BORDER spacing of an earlier row.
                    root.setMargins(top = 0, bottom = 0)
                }

                applyConditionColors(!fixedSwitch.isChecked)
            }
        }
    }

    /**
     * true gives the left text the selection title color and the right the hint color; false swaps
     * them.
     */
    fun applyConditionColors(isLeft: Boolean) = binding.run {
        if (isLeft) {
            pelladexConditionLeftText.setTextColor(ColorResolver.getColor(context, R.color.pelladex_selection_title))
            pelladexConditionRightText.setTextColor(ColorResolver.getColor(context, R.color.is_buildbet_custom_active_hint))
        } else {
            pelladexConditionLeftText.setTextColor(ColorResolver.getColor(context, R.color.is_buildbet_custom_active_hint))
            pelladexConditionRightText.setTextColor(ColorResolver.getColor(context, R.color.pelladex_selection_title))
        }
    }
}
