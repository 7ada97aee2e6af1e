package com.evdavio.feature.splash.domain.usecases.location

import location.provider.LocationProvider
import locationconfig.LocationConfigUseCaseHandler

/** Whether the user's location, from [locationProvider], is allowed by [policy] under [locationConfig]. */
class IsUserLocationAllowedUseCase(
    val policy: UserLocationPolicy,
    val locationProvider: LocationProvider,
    val locationConfig: LocationConfigUseCaseHandler,
)
