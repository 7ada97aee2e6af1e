package zoneviewmodel

import app.di4.Provider2
import com.evdavio.feature.renbelor.zone.ui.presentation.ZoneViewModel
import crackthecodezone.ZoneParams
import cta.CtaNavigator
import shared.SharedModule
import zoneusecase.ZoneUseCaseFactory

/** Makes the zone's view model over its use case, the analytics and the shared module. */
class ZoneViewModelCreator(val useCase: ZoneUseCaseFactory, val analytics: Provider2<CtaNavigator>, val shared: SharedModule) {

    /** The view model of the zone page [params] names. */
    fun create(params: ZoneParams) = ZoneViewModel(useCase, analytics.get(), params)
}
