package zoneviewmodel

import app.di4.Provider2
import cta.CtaNavigator
import shared.SharedModule
import zoneusecase.ZoneUseCaseFactory

/** Makes the zone's view model over its use case, the analytics and the shared module. */
class ZoneViewModelCreator(val useCase: ZoneUseCaseFactory, val analytics: Provider2<CtaNavigator>, val shared: SharedModule)
