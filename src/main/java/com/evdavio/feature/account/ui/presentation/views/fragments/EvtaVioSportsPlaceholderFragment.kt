package com.evdavio.feature.account.ui.presentation.views.fragments

import android.view.View
import androidx.fragment.app.Fragment

/** The account's sports my-bets placeholder; a tap on it goes to [onPlaceholderClickListener], which its host sets. */
class EvtaVioSportsPlaceholderFragment : Fragment() {

    var onPlaceholderClickListener: View.OnClickListener? = null

    companion object {
        /** Hands a tap on the placeholder to the fragment's listener. */
        @JvmStatic
        fun onPlaceholderClick(fragment: EvtaVioSportsPlaceholderFragment, view: View) {
            fragment.onPlaceholderClickListener?.onClick(view)
        }
    }
}
