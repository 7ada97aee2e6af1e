/*
 * Shows one item title at a time from a scroller row, with previous and next buttons that move the
 * row's index. Either button changes the index, updates the title, reports the new index through
 * onPageChanged and re-runs updateButtons. Previous is handled by ClickActionListener kind 0, with
 * this holder as payload, and next is handled inline. The index lives on the row, so a rebind
 * shows the same page.
 */
package app.velderio.rows

import android.view.View
import bindings.BetBuilderScrollerRowBinding
import viewholders.BaseViewHolder
import resourceextensions.getResColor
import rows.BaseRow
import rowmodels.PellaDexScrollerRow

class PellaDexScrollerRowViewHolder(view: View) : BaseViewHolder(view) {

    val binding: BetBuilderScrollerRowBinding

    init {
        binding = BetBuilderScrollerRowBinding.bind(view)
    }

    /**
     * A busy row disables both buttons. Otherwise the first page disables previous and the last
     * disables next: with 3 items at index 2, previous is on and next is off. With a single item,
     * the first-page branch leaves next enabled, but its click guard then does nothing.
     */
    fun updateButtons(row: PellaDexScrollerRow) {
        if (row.isBusy) {
            binding.previousButton.isEnabled = false
            binding.nextButton.isEnabled = false
        } else if (row.currentIndex() == 0) {
            binding.previousButton.isEnabled = false
            binding.nextButton.isEnabled = true
        } else if (row.currentIndex() == row.items.size - 1) {
            binding.previousButton.isEnabled = true
            binding.nextButton.isEnabled = false
        } else {
            binding.previousButton.isEnabled = true
            binding.nextButton.isEnabled = true
        }
    }

    override fun onBindView(base: BaseRow) {
        val row = base as PellaDexScrollerRow

        fun updateText() {
            // This needs a non-empty items list and a currentIndex within it.
            binding.title.text = row.items[row.currentIndex()].title
        }

        updateText()

        updateButtons(row)

        // The title colour reflects whether the row is busy.
        val colour =
            if (row.isBusy) 2131107299
            else 2131107298
        binding.title.setTextColor(context.getResColor(colour))

        binding.root.run {
            if (row.isPadded) {
                // Padded rows get the same dimension above and below. Unpadded rows reset to zero
                // so a recycled view does not keep the old padding.
                setPadding(
                    0,
                    this@PellaDexScrollerRowViewHolder.context.resources.getDimension(2131166198).toInt(),
                    0,
                    this@PellaDexScrollerRowViewHolder.context.resources.getDimension(2131166198).toInt(),
                )
            } else {
                setPadding(0, 0, 0, 0)
            }
        }

        binding.previousButton.setOnClickListener(ClickActionListener(0, row, this))

        binding.nextButton.setOnClickListener {
            if (row.currentIndex() < row.items.size - 1) {
                row.index = row.currentIndex() + 1
                updateText()
                row.onPageChanged.invoke(row.currentIndex())
                updateButtons(row)
            }
        }
    }
}
