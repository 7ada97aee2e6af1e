/*
 * The dialog's view is built by a renderer set from outside, so rendererBuilder and renderables
 * must be assigned before the view is created.
 */
package app.composables

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.dialogs.TaxDialogRenderer

/** The betslip's tax information dialog: its [renderables] drawn by [rendererBuilder]. */
class TaxDialog : DialogFragment() {
    val renderables = mutableListOf<Any>()
    var rendererBuilder: TaxDialogRenderer? = null

    /**
     * With no renderer the view is null. The close callback the renderer gets dismisses the
     * dialog.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        rendererBuilder?.render(requireContext(), renderables) { dismiss() }
}
