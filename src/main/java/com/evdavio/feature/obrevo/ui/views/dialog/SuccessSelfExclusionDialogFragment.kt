package com.evdavio.feature.obrevo.ui.views.dialog

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.DialogFragment
import obrevo.factories.SuccessSelfExclusionViewModelFactory

/** Shown once a self-exclusion is taken; its link opens the back office's page. */
class SuccessSelfExclusionDialogFragment : DialogFragment() {

    val presenter = Presenter(this)

    /** The dialog's view-model factory, as the portal's injector sets it. */
    lateinit var viewModelFactory: SuccessSelfExclusionViewModelFactory

    class Presenter(private val fragment: SuccessSelfExclusionDialogFragment) {

        /** Opens [url] in the browser. */
        fun onOpenBackOfficeUrlSelected(url: String) {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
