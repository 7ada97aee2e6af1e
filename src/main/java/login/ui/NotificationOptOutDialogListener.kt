package login.ui

import com.evdavio.commons.presentation.views.dialogs.DefaultNotificationDialog

/** The opt-out confirmation's answer: confirming opts [fragment]'s customer out of every channel. */
class NotificationOptOutDialogListener(private val fragment: NotificationFragment) :
    DefaultNotificationDialog.DefaultNotificationDialogListener {

    override fun onPositiveClick() {
        fragment.presenter.apply {
            emailOptIn = false
            smsOptIn = false
            pushOptIn = false
        }
    }
}
