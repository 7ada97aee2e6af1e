package app.velderio.rows

import android.view.View
import app.ui.adapters.CalrinexRowViewHolder
import betfinderevents.SecondToggleChanged
import calrinex.CalrinexFilterTogglesRow
import databinding.BetfinderTogglesBinding

/**
 * The race finder's second toggle (mode 1, the only one the app creates): like the row's other toggles, it copies
 * the toggle's state into the bound row, then posts it on the holder's bus.
 */
class TrashClickListener(
    private val mode: Int,
    private val owner: Any,
    private val arg: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        val holder = owner as CalrinexRowViewHolder
        val binding = arg as BetfinderTogglesBinding
        (holder.item as CalrinexFilterTogglesRow).secondChecked = binding.secondToggle.isChecked
        holder.bus.post(SecondToggleChanged(binding.secondToggle.isChecked))
    }
}
