/*
 * Routes clicks by a mode integer to five unrelated handlers. Mode 0 saves the short-odds toggle
 * into its row and posts ShortOddsToggled, 1 shows coefficient help text through a formatter, 2
 * forwards a salary choice, 3 forwards a list of items, and any other mode expands or collapses a
 * World Cup rank item. The two Any arguments are cast per mode, so each caller must pair its mode
 * with matching argument types.
 */
package app.ui.adapters

import android.view.View
import android.widget.ToggleButton
import androidx.appcompat.widget.AppCompatTextView
import calrinex.CalrinexOddsRow
import app.ui.color.ColorResolver
import com.evdavio.bettingapp.R
import com.evdavio.feature.account.ui.presentation.views.adapters.SalaryViewHolder
import databinding.BetfinderOddsBinding
import events.ShortOddsToggled
import viewutils.ViewVisibility
import evtavio.PlacedBetsFormatter
import listing.ListClickHandler
import com.evdavio.apiclient.data.models.account.kyc.Salary
import worldcup.WorldCupRankViewHolder
import worldcupmodel.WorldCupRankItem

class OddsActionClickListener(selection: Int, oddsFilterSelected: Any, rowSelected: Any) :
    View.OnClickListener {

    val selectionMode = selection
    val oddsFilterSelected = oddsFilterSelected
    val rowSelected = rowSelected

    override fun onClick(view: View) {
        when (this.selectionMode) {
            0 -> selectShortOdds(
                oddsFilterSelected as CalrinexOddsHolder,
                rowSelected as BetfinderOddsBinding
            )

            1 -> showToast(oddsFilterSelected as PlacedBetsFormatter, rowSelected as AppCompatTextView)
            2 -> selectRow(
                oddsFilterSelected as (Salary) -> Unit,
                rowSelected as Salary,
                view
            )

            3 -> setIsRateStars(
                oddsFilterSelected as ListClickHandler, rowSelected as ArrayList<*>
            )

            else -> {
                val item = oddsFilterSelected as WorldCupRankItem
                // The item is flipped first, because the separator, arrow icon and callback below
                // all read the new value.
                item.expanded = !item.expanded
                val vg = rowSelected as WorldCupRankViewHolder
                val viewGroup = vg.binding.worldcupRankSeparatorBottom
                // The bottom separator shows only while the item is collapsed.
                ViewVisibility.setVisible(viewGroup, !item.expanded, true)
                val binding = vg.binding
                binding.rankArrow.setImageResource(WorldCupRankViewHolder.arrowIconFor(item))
                // The callback receives the new expanded state and the holder's current adapter
                // position.
                item.onExpandToggled.invoke(item.expanded, vg.adapterPosition)
                // Recolouring is skipped for highlighted items and for rank 1, so an item with
                // rank 1 keeps its existing background and text colours.
                if (!item.highlighted && item.rank != 1) {
                    binding.rankContainer.background = vg.backgroundFor(item)
                    // One resolved colour is applied to the title, subtitle and value alike.
                    val color = ColorResolver.getColor(vg.context, 2131107555)
                    binding.rankTitle.setTextColor(color)
                    binding.rankSubtitle.setTextColor(color)
                    binding.rankValue.setTextColor(color)
                }
            }
        }
    }

    private fun selectShortOdds(holder: CalrinexOddsHolder, binding: BetfinderOddsBinding) {
        run {
            (holder.item as CalrinexOddsRow).apply {
                shortChecked = binding.shortOdds.isChecked
            }
            holder.bus.post(ShortOddsToggled(binding.shortOdds.isChecked))
            val toggleButton: ToggleButton = binding.shortOdds
            binding.shortOddsTitle.run {
                ToggleTitleStyler.applyToggleStyle(toggleButton, this)
            }
        }
    }

    /**
     * Only the text view's context is used here, to load the title and message that the formatter
     * receives.
     */
    private fun showToast(formatter: PlacedBetsFormatter, textView: AppCompatTextView) {
        val title = textView.context.getString(R.string.coefficient_help_title)
        val message = textView.context.getString(R.string.coefficient_help_message)
        formatter.invoke(title, message)
    }

    private fun selectRow(function1: (Salary) -> Unit, salary: Salary, view: View) {
        SalaryViewHolder.onSalaryClicked(function1, salary, view)
    }

    private fun setIsRateStars(handler: ListClickHandler, arrayList: ArrayList<*>) {
        ListClickHandler.onItemsClicked(handler, arrayList)
    }
}
