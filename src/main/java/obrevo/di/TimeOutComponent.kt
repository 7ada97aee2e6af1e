package obrevo.di

import com.evdavio.feature.obrevo.ui.viewmodels.TimeOutViewModel
import com.evdavio.feature.obrevo.ui.views.fragments.TimeOutFragment

/** Injects the time-out screen and its two dialogs. */
interface TimeOutComponent {
    fun injectTimeOutFragment(fragment: TimeOutFragment)
    fun injectTimeOutDetails(dialog: TimeOutFragment.ConfirmationDialog)
    fun injectTimeOutSettings(dialog: TimeOutFragment.SuccessDialog)

    /** A new view model of the time-out screen. */
    fun timeoutModel(): TimeOutViewModel
}
