package obrevo.di

import com.evdavio.feature.obrevo.ui.viewmodels.PortalCardViewModel

/** The safer-gambling support component, held by the service locator. */
interface GamblingSupportComponent {
    fun portalCardViewModel(): PortalCardViewModel
}
