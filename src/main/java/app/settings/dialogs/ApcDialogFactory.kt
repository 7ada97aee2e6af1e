package app.settings.dialogs

import com.evdavio.commons.presentation.views.dialogs.BVDialogFragment

/** The confirmation that turning on accepting price changes asks for: the app's message dialog, its answer set as a fragment result under [requestKey]. */
object ApcDialogFactory {
    @JvmStatic
    fun create(title: String, message: String, confirmButton: String, cancelButton: String, requestKey: String): BVDialogFragment =
        BVDialogFragment.createDialog(
            BVDialogFragment.DialogData(
                secondaryButton = cancelButton,
                message = message,
                primaryButton = confirmButton,
                title = title,
                dialogTag = requestKey,
            )
        )
}
