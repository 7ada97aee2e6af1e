package com.evdavio.feature.account.ui.presentation.views.fragments.occupation

import android.view.View
import androidx.fragment.app.Fragment

/** The identity check's occupation and salary form; its taps come in through the companion's handlers. */
class KYCOccupationSalaryFragment : Fragment() {
    /** The salary as last typed. */
    var salary: String = ""

    companion object {
        /** The salary field of [fragment] now reads [text]. */
        @JvmStatic
        fun onSalaryChanged(fragment: KYCOccupationSalaryFragment, text: CharSequence) {
            fragment.salary = text.toString()
        }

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
