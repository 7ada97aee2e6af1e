package com.evdavio.feature.account.ui.presentation.views.fragments

import android.view.View
import androidx.fragment.app.Fragment
import com.evdavio.core.bus.Bus

/**
 * The account creation's last view. The app names only its two click handlers, each handed the fragment, the
 * screen's bus and the clicked view, and no event for either: both leave the finished flow, closing its activity.
 */
class LastCreateAccountViewFragment : Fragment() {
    companion object {
        @JvmStatic
        fun onActionClick(fragment: LastCreateAccountViewFragment, bus: Bus, view: View) {
            fragment.activity?.finish()
        }

        @JvmStatic
        fun handleClick(fragment: LastCreateAccountViewFragment, bus: Bus, view: View) {
            fragment.activity?.finish()
        }
    }
}
