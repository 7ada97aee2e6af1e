/*
 * Turns a notification dialog's positive click into a back press on the PellaDexFragment's host
 * activity, which must be attached.
 */
package app.pelladex.ui

import com.evdavio.commons.presentation.views.dialogs.DefaultNotificationDialog
import com.evdavio.feature.velderio.ui.views.fragments.pelladex.PellaDexFragment

class DialogBackPressListener(
    private val fragment: PellaDexFragment
) : DefaultNotificationDialog.DefaultNotificationDialogListener {
    override fun onPositiveClick() {
        fragment.requireActivity().onBackPressed()
    }
}
