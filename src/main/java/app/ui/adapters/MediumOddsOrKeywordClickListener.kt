/*
 * Handles clicks in two modes: 0 saves the medium-odds toggle state into its row, posts
 * MediumOddsToggled and restyles the title, and any other mode removes a recent search keyword.
 * The arguments are cast per mode, so they must match the mode given.
 */
package app.ui.adapters

import android.view.View
import android.widget.ToggleButton
import calrinex.CalrinexOddsRow
import databinding.BetfinderOddsBinding
import events.MediumOddsToggled
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchFragment
import searchbinding.CasinoSearchBinding

class MediumOddsOrKeywordClickListener(selection: Int, oddsSelected: Any, rowSelected: Any) :
    View.OnClickListener {

    val selectionMode = selection
    val oddsSelected = oddsSelected
    val rowSelected = rowSelected

    override fun onClick(view: View) {
        when (this.selectionMode) {
            0 -> selectMediumOdds(
                oddsSelected as CalrinexOddsHolder,
                rowSelected as BetfinderOddsBinding
            )
            else -> removeSuggestion(oddsSelected as CasinoSearchFragment, rowSelected as String, view)
        }
    }

    private fun selectMediumOdds(holder: CalrinexOddsHolder, binding: BetfinderOddsBinding) {
        run {
            (holder.item as CalrinexOddsRow).apply {
                mediumChecked = binding.mediumOdds.isChecked
            }
            holder.bus.post(MediumOddsToggled(binding.mediumOdds.isChecked))
            val toggleButton: ToggleButton = binding.mediumOdds
            binding.mediumOddsTitle.run {
                ToggleTitleStyler.applyToggleStyle(toggleButton, this)
            }
        }
    }

    /**
     * Removes the keyword from the view model's list, then saves and announces the change, and
     * finally drops the clicked view from the keywords container. The clicked view should
     * therefore be that keyword's own child of the container.
     */
    private fun removeSuggestion(searchFragment: CasinoSearchFragment, keyword: String, view: View) {
        val casinoSearchViewModel = searchFragment.viewModel
        val collection = casinoSearchViewModel.recentKeywords.value
        // A null list skips the removal, but persisting and notifying still run.
        if (collection != null) {
            collection.remove(keyword)
        }
        casinoSearchViewModel.persistRecentKeywords()
        casinoSearchViewModel.notifyRecentKeywordsChanged()
        val searchBinding = searchFragment.binding as CasinoSearchBinding
        searchBinding.recentSearches.keywordsContainer.removeView(view)
    }
}
