package com.evdavio.feature.account.ui.presentation.views.fragments

import android.view.View
import androidx.fragment.app.Fragment

/** The account's details screen. Thin for now: its close button ([onCloseClick]) closes the screen. */
class AccountDetailsFragment : Fragment() {
    companion object {
        @JvmStatic
        fun onCloseClick(fragment: AccountDetailsFragment, view: View?) {
            fragment.activity?.finish()
        }
    }
}
