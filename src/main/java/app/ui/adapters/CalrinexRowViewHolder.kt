/*
 * Binds a row of five filter toggles from a CalrinexFilterTogglesRow and gives each toggle its own
 * click listener, built with this holder and the binding. Each toggle shows the row's checked
 * state and is enabled when it is checked or available.
 */
package app.ui.adapters

import android.view.View
import pelladex.callbacks.ClickListener
import app.velderio.rows.TrashClickListener
import calrinex.CalrinexFilterTogglesRow
import com.evdavio.core.bus.Bus
import databinding.BetfinderTogglesBinding
import rows.BaseRow
import viewholders.BaseViewHolder

internal class CalrinexRowViewHolder(
    view: View,
    @JvmField val bus: Bus
) : BaseViewHolder(view) {
    val binding = BetfinderTogglesBinding.bind(view)

    override fun onBindView(row: BaseRow) {
        row as CalrinexFilterTogglesRow

        // A checked toggle stays enabled even when it is not available, so it can still be
        // unchecked; with fourthChecked false and fourthAvailable false, the toggle is shown
        // unchecked and disabled.
        binding.fourthToggle.isChecked = row.fourthChecked
        binding.fourthToggle.isEnabled = row.fourthChecked || row.fourthAvailable
        binding.thirdToggle.isChecked = row.thirdChecked
        binding.thirdToggle.isEnabled = row.thirdChecked || row.thirdAvailable
        binding.firstToggle.isChecked = row.firstChecked
        binding.firstToggle.isEnabled = row.firstChecked || row.firstAvailable
        binding.fifthToggle.isChecked = row.fifthChecked
        binding.fifthToggle.isEnabled = row.fifthChecked || row.fifthAvailable
        binding.secondToggle.isChecked = row.secondChecked
        binding.secondToggle.isEnabled = row.secondChecked || row.secondAvailable

        binding.fourthToggle.setOnClickListener(ClickListener(1, this, binding))
        binding.thirdToggle.setOnClickListener(CheckToggleListener(this, binding, 0))
        binding.firstToggle.setOnClickListener(ActionClickListener(0, this, binding))
        // RowActionListener mode 0 reads this holder's item and bus, copies the fifth toggle's
        // state into the row and posts FifthToggleChanged.
        binding.fifthToggle.setOnClickListener(RowActionListener(0, this, binding))
        binding.secondToggle.setOnClickListener(TrashClickListener(1, this, binding))
    }
}
