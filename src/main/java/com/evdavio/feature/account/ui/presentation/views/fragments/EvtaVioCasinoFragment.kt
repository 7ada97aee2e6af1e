package com.evdavio.feature.account.ui.presentation.views.fragments

import androidx.fragment.app.Fragment

/** The account's casino my-bets screen. */
class EvtaVioCasinoFragment : Fragment() {
    /** Goes back one step: within the screen's own back stack first, else off this screen. */
    fun handleBack() {
        if (childFragmentManager.backStackEntryCount > 0) childFragmentManager.popBackStack()
        else parentFragmentManager.popBackStack()
    }
}
