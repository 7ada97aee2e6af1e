package com.evdavio.feature.account.ui.presentation.views.fragments

import android.view.View
import androidx.fragment.app.Fragment

/** The update-mobile-number screen: a tap on one of its buttons hands the button's id to [onAction]. */
class UpdateMobileFragment : Fragment() {

    var onAction: ((Int) -> Unit)? = null

    companion object {
        @JvmStatic
        fun onViewClicked(fragment: UpdateMobileFragment, view: View) {
            fragment.onAction?.invoke(view.id)
        }
    }
}
