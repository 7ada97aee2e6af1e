package com.evdavio.feature.obrevo.ui.views.dialog

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.DialogFragment

/** Shown once a self-exclusion is taken; its link opens the back office's page. */
class SuccessSelfExclusionDialogFragment : DialogFragment() {

    val presenter = Presenter(this)

    class Presenter(private val fragment: SuccessSelfExclusionDialogFragment) {

        /** Opens [url] in the browser. */
        fun onOpenBackOfficeUrlSelected(url: String) {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
