/*
 * Rebuilds the container of selection items on every bind. It clears the container, inflates one
 * view per selection, marks the one at selectedIndex, and sends each click to the row with that
 * item's index.
 */
package app.velderio.rows

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import bindings.SelectionListRowBinding
import viewholders.BaseViewHolder
import resourceextensions.getResColor
import rows.BaseRow
import rowmodels.SelectionListRow

class SelectionListViewHolder(view: View) : BaseViewHolder(view) {

    val binding: SelectionListRowBinding

    init {
        binding = SelectionListRowBinding.bind(view)
    }

    override fun onBindView(base: BaseRow) {
        val row = base as SelectionListRow

        val inflater = LayoutInflater.from(context)

        with(binding) {
            // Clearing first keeps views from an earlier bind from piling up in a recycled holder.
            selectionContainer.removeAllViews()

            row.selections.forEachIndexed { index, it ->
                val allProperties = it
                // The view is inflated against the container for its layout params but not
                // attached, because addView below attaches it.
                val itemView = inflater.inflate(2131624053, selectionContainer, false)
                with(itemView) {
                    val selectionValue = findViewById<TextView>(R.id.selectionText)!!
                    val roundedCornerCardView = findViewById<CardView>(R.id.roundedCornerCardView)!!

                    selectionValue.text = allProperties.title
                    // Indices run from 0 to size minus 1, so a selectedIndex outside that range,
                    // such as -1, marks no item.
                    val selected = index == row.selectedIndex
                    isSelected = selected
                    selectionValue.isSelected = selected

                    // Selected and unselected items differ in text colour and card background.
                    if (selected) {
                        selectionValue.setTextColor(this@SelectionListViewHolder.context.getResColor(2131106921))
                        roundedCornerCardView.setBackgroundResource(2131230932)
                    } else {
                        selectionValue.setTextColor(this@SelectionListViewHolder.context.getResColor(2131106927))
                        roundedCornerCardView.setBackgroundResource(2131230933)
                    }

                    setOnClickListener {
                        // The holder does not change its selection look here; the new state
                        // appears only when the row is bound again.
                        row.onSelectionClicked(index)
                    }
                }

                selectionContainer.addView(itemView)
            }
        }
    }
}
