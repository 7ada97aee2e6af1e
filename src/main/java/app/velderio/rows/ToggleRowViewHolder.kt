/*
 * Binds a toggle row, using the same label for the on and off text and copying the checked state.
 */
package app.velderio.rows

import android.view.View
import bindings.ToggleRowBinding
import viewholders.BaseViewHolder
import rows.BaseRow
import rowmodels.ToggleRow

class ToggleRowViewHolder (rootView: View) : BaseViewHolder(rootView) {

    val binding: ToggleRowBinding

    init {
        binding = ToggleRowBinding.bind(rootView)
        // This listener is set once, reads whatever item is currently bound, and hands the action
        // the holder rather than the checked value.
        binding.toggle.setOnClickListener { (item as ToggleRow).action?.invoke(this@ToggleRowViewHolder) }
    }

    override fun onBindView(base: BaseRow) {
        val row = base as ToggleRow
        with(binding.toggle) {
            text = row.label
            textOn = row.label
            textOff = row.label
            isChecked = row.checked
        }
    }
}
