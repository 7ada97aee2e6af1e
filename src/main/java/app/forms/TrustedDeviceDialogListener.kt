/*
 * On a positive dialog click, sends the holder's listener an action for the item's device, flagged
 * when it is the current device.
 */
package app.forms

import com.evdavio.commons.presentation.views.dialogs.DefaultNotificationDialog
import com.evdavio.feature.auth.ui.views.recyclerview.holder.TrustedDeviceViewHolder
import events.TrustedDeviceAction
import rows.TrustedDeviceItem

class TrustedDeviceDialogListener(private val viewHolder: TrustedDeviceViewHolder) :
    DefaultNotificationDialog.DefaultNotificationDialogListener {
    override fun onPositiveClick() {
        val evt = (viewHolder.getItem() as TrustedDeviceItem).device
        viewHolder.listener.onAction(
            TrustedDeviceAction(
                evt.getId(),
                viewHolder.currentDeviceId == (viewHolder.getItem() as TrustedDeviceItem).device.getId()
            )
        )
    }
}
