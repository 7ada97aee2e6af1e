/*
 * Shows a tutorial's three step descriptions as one alert message, which newInstance packs into
 * the arguments as an ordered string list.
 */
package com.evdavio.feature.velderio.ui.views.fragments.pelladex

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.pelladex.ui.SecondaryClickListener
import com.evdavio.bettingapp.R
import com.evdavio.feature.velderio.domain.models.pelladex.TutorialModel

/** The bet builder's tutorial, shown over the bet builder: its steps' descriptions, one a line; its close button dismisses it. */
class PellaDexTutorialDialog : DialogFragment() {

    /**
     * requireArguments throws when there is no arguments bundle, while a missing list only leaves
     * the message empty.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(requireArguments().getStringArrayList(ARG_STEPS).orEmpty().joinToString("\n"))
            .setPositiveButton(R.string.pelladex_close, null)
            .create().apply {
                // The button exists only once the dialog shows, so its listener is set here, and
                // it replaces the default one that would dismiss the dialog.
                setOnShowListener { getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(SecondaryClickListener(this@PellaDexTutorialDialog, 0)) }
            }

    companion object {
        const val TAG = "PELLADEX_TUTORIAL"
        private const val ARG_STEPS = "steps"

        fun newInstance(tutorial: TutorialModel) = PellaDexTutorialDialog().apply {
            // The list keeps the steps in order, first to third, so the message lines read top to
            // bottom.
            arguments = bundleOf(ARG_STEPS to arrayListOf(tutorial.firstDescription, tutorial.secondDescription, tutorial.thirdDescription))
        }
    }
}
