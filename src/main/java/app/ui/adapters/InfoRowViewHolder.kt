/*
 * Binds the info row by attaching a SecondaryClickListener with mode 1 to the info button; the row
 * is only type-checked, and none of its data is read.
 */
package app.ui.adapters

import android.view.View
import app.pelladex.ui.SecondaryClickListener
import calrinex.CalrinexFilterInfoRow
import com.evdavio.core.bus.Bus
import databinding.BetfinderInfoBinding
import rows.BaseRow
import viewholders.BaseViewHolder

internal class InfoRowViewHolder(
    view: View,
    val bus: Bus
) : BaseViewHolder(view) {
    val binding = BetfinderInfoBinding.bind(view)

    override fun onBindView(row: BaseRow) {
        row as CalrinexFilterInfoRow

        binding.infoButton.setOnClickListener(SecondaryClickListener(this, 1))
    }
}
