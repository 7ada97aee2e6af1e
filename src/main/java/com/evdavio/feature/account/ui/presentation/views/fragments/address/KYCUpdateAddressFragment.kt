package com.evdavio.feature.account.ui.presentation.views.fragments.address

import android.view.View
import androidx.fragment.app.Fragment

/** The identity check's address update screen. Thin for now: its close button ([onCloseClick]) closes the screen. */
class KYCUpdateAddressFragment : Fragment() {
    companion object {
        @JvmStatic
        fun onCloseClick(fragment: KYCUpdateAddressFragment, view: View?) {
            fragment.activity?.finish()
        }
    }
}
