package app.ui.adapters

import android.view.View
import app.ui.listeners3.SettingsDialogClickListener
import com.evdavio.core.bus.Bus
import rows.BaseRow
import viewholders.BaseViewHolder

/** A bet finder runner row: a tap posts the runner's selection on [eventBus]. */
internal class CalrinexRowViewHolder2(
    view: View,
    @JvmField val eventBus: Bus,
) : BaseViewHolder(view) {

    override fun onBindView(row: BaseRow) {
        itemView.setOnClickListener(SettingsDialogClickListener(this, 4))
    }
}
