package com.evdavio.feature.account.ui.presentation.views.fragments

import androidx.fragment.app.Fragment

/** The account's my-bets screen, as a fragment factory lambda builds it. */
class EvtaVioFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance(): EvtaVioFragment = EvtaVioFragment()
    }
}
