/*
 * Binds a three-toggle odds filter row: each toggle's checked and enabled state comes from the
 * CalrinexOddsRow, its title is restyled to match, and a click listener is attached. Each listener
 * is built with mode 0. It reads its toggle after the click, writes the new state back into the
 * row, posts a bus event and restyles the title, so the next bind shows the same state.
 */
package app.ui.adapters

import android.view.View
import calrinex.CalrinexOddsRow
import com.evdavio.core.bus.Bus
import databinding.BetfinderOddsBinding
import rows.BaseRow
import viewholders.BaseViewHolder

/**
 * Binds the short, medium and long odds toggles of a CalrinexOddsRow. Each toggle's title is
 * styled from that toggle's state.
 */
class CalrinexOddsHolder(view: View, val bus: Bus) : BaseViewHolder(view) {

    val binding: BetfinderOddsBinding = bindBinding(view)

    override fun onBindView(baseRow: BaseRow) {
        val calrinexOddsRow = baseRow as CalrinexOddsRow
        binding.shortOdds.run {
            isChecked = calrinexOddsRow.shortChecked
            // A checked toggle stays enabled even when its odds are no longer available, so it can
            // still be unchecked. A toggle that is both unchecked and unavailable is disabled.
            isEnabled = calrinexOddsRow.shortChecked || calrinexOddsRow.shortAvailable
            binding.shortOddsTitle.run {
                ToggleTitleStyler.applyToggleStyle(binding.shortOdds, this)
            }
        }
        binding.mediumOdds.run {
            isChecked = calrinexOddsRow.mediumChecked
            isEnabled = calrinexOddsRow.mediumChecked || calrinexOddsRow.mediumAvailable
            binding.mediumOddsTitle.run {
                ToggleTitleStyler.applyToggleStyle(binding.mediumOdds, this)
            }
        }
        binding.longOdds.run {
            isChecked = calrinexOddsRow.longChecked
            isEnabled = calrinexOddsRow.longChecked || calrinexOddsRow.longAvailable
            binding.longOddsTitle.run {
                ToggleTitleStyler.applyToggleStyle(binding.longOdds, this)
            }
        }
        // Listeners are rebuilt on every bind, which replaces any listener left from the row this
        // recycled view showed before.
        binding.shortOdds.setOnClickListener(
            OddsActionClickListener(
                0,
                this,
                binding
            )
        )
        binding.mediumOdds.setOnClickListener(
            MediumOddsOrKeywordClickListener(
                0,
                this,
                binding
            )
        )
        binding.longOdds.setOnClickListener(
            LongOddsOrSearchClickListener(
                0,
                this,
                binding
            )
        )
    }

    private fun bindBinding(view: View): BetfinderOddsBinding =
        BetfinderOddsBinding.bind(view)
}
