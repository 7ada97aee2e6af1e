package notifications

import com.evdavio.commons.presentation.views.dialogs.DefaultNotificationDialog
import com.evdavio.core.bus.Bus
import login.ui.NotificationFragment
import notificationevents.NotificationPreferenceEvent

/** The opt-out confirmation's answer: confirmed, every notification channel is switched off. */
class OptOutDialogListener(val fragment: NotificationFragment) : DefaultNotificationDialog.DefaultNotificationDialogListener {

    override fun onPositiveClick() {
        Bus.getInstance().post(NotificationPreferenceEvent(false, false, false))
    }
}
