package obrevo.di

import com.evdavio.feature.obrevo.ui.viewmodels.PortalViewModel

/** Hands out the view model of the gambling-support portal; callers look it up in the service locator. */
interface ProblemCheckListComponent {
    fun portalViewModel(): PortalViewModel
}
