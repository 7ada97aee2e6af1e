package com.evdavio.feature.account.ui.presentation.views.dialogs

import android.view.View
import androidx.fragment.app.DialogFragment

/** The customer-consent dialog: a tap on any of its buttons answers it, and it closes. */
class CustomerConsentDialogFragment : DialogFragment() {

    /** Told which button answered the dialog (its view id). */
    var onAnswered: ((Int) -> Unit)? = null

    companion object {
        @JvmStatic
        fun onViewClicked(fragment: CustomerConsentDialogFragment, view: View) {
            fragment.onAnswered?.invoke(view.id)
            fragment.dismiss()
        }

        /** The customer's answer as the dialog's result: only an explicit yes is consent. */
        @JvmStatic
        fun onConsentResult(accepted: Boolean?): Boolean = accepted == true
    }
}
