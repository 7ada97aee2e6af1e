package com.evdavio.feature.account.ui.presentation.views.fragments.occupation

import android.view.View
import androidx.fragment.app.Fragment

/** The identity check's occupation and salary form; its taps come in through the companion's handlers. */
class KYCOccupationSalaryFragment : Fragment() {
    companion object {
        /** A tap on [view] of [fragment]. */
        @JvmStatic
        fun handleClick(fragment: KYCOccupationSalaryFragment, view: View) {
        }

        /** A tap on [view] of [fragment]. */
        @JvmStatic
        fun onViewClicked(fragment: KYCOccupationSalaryFragment, view: View) {
        }
    }
}
