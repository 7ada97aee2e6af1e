/*
 * Handles clicks for three unrelated uses, picked by the mode integer: 0 stores the long-odds
 * toggle state, 1 puts a keyword into the casino search, and any other mode toggles an expandable
 * item. The two Any arguments are cast per mode, so a caller that passes the wrong pair for its
 * mode gets a ClassCastException on click.
 */
package app.ui.adapters

import android.view.View
import android.widget.ToggleButton
import calrinex.CalrinexOddsRow
import databinding.BetfinderOddsBinding
import events.LongOddsToggled
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchFragment
import searchbinding.CasinoSearchBinding
import worldcup.ExpandableViewHolder
import worldcupmodel.ExpandableItem

class LongOddsOrSearchClickListener(selection: Int, oddsSelected: Any, rowSelected: Any) :
    View.OnClickListener {

    val selectionMode = selection
    val oddsSelected = oddsSelected
    val rowSelected = rowSelected

    override fun onClick(view: View) {
        when (this.selectionMode) {
            0 -> selectLongOdds(
                oddsSelected as CalrinexOddsHolder,
                rowSelected as BetfinderOddsBinding
            )

            1 -> populateSearchField(oddsSelected as CasinoSearchFragment, rowSelected as String)
            else -> expandCollapseArrow(oddsSelected as ExpandableViewHolder, rowSelected as ExpandableItem)
        }
    }

    private fun selectLongOdds(holder: CalrinexOddsHolder, binding: BetfinderOddsBinding) {
        run {
            (holder.item as CalrinexOddsRow).apply {
                longChecked = binding.longOdds.isChecked
            }
            holder.bus.post(LongOddsToggled(binding.longOdds.isChecked))
            val toggleButton: ToggleButton = binding.longOdds
            binding.longOddsTitle.run {
                ToggleTitleStyler.applyToggleStyle(toggleButton, this)
            }
        }
    }

    private fun populateSearchField(searchFragment: CasinoSearchFragment, keyword: String) {
        val searchBinding = searchFragment.binding as CasinoSearchBinding
        searchBinding.searchView.setQuery(keyword, true)
    }

    private fun expandCollapseArrow(arrowHolder: ExpandableViewHolder, optionsRow: ExpandableItem) {
        // Position 0 and the no-position value -1 are both skipped, so neither the first item nor
        // a detached holder ever toggles.
        if (arrowHolder.adapterPosition > 0) {
            optionsRow.onToggle.invoke()
        }
    }
}
