package com.evdavio.feature.account.ui.presentation.views.fragments.occupation

import android.view.View
import androidx.fragment.app.DialogFragment

/** Confirms that the occupation and salary were saved; its button closes the verification screen. */
class KYCOccupationSalarySuccessDialogFragment : DialogFragment() {
    companion object {
        @JvmStatic
        fun navigateOrFinish(fragment: KYCOccupationSalarySuccessDialogFragment, view: View) {
            fragment.dismiss()
            fragment.activity?.finish()
        }
    }
}
