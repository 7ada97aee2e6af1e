/*
 * Builds a one-button alert whose title and message come from the arguments newInstance stores,
 * and attaches its own click listener to the OK button once the dialog starts.
 */
package com.evdavio.feature.account.ui.presentation.views.fragments.occupation

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.ui.listeners.ClickActionListener

/** Confirms that the occupation and salary were saved; its button closes the verification screen. */
class KYCOccupationSalarySuccessDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setTitle(requireArguments().getString(TITLE))
        .setMessage(requireArguments().getString(MESSAGE))
        .setPositiveButton(android.R.string.ok, null)
        .create()

    override fun onStart() {
        super.onStart()
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(ClickActionListener(this, 11))
    }

    companion object {
        private const val TITLE = "title"
        private const val MESSAGE = "message"

        /** The confirmation headed [title] that says [message]. */
        @JvmStatic
        fun newInstance(title: String, message: String) = KYCOccupationSalarySuccessDialogFragment().apply {
            arguments = Bundle().apply { putString(TITLE, title); putString(MESSAGE, message) }
        }

        @JvmStatic
        fun navigateOrFinish(fragment: KYCOccupationSalarySuccessDialogFragment, view: View) {
            fragment.dismiss()
            fragment.activity?.finish()
        }
    }
}
