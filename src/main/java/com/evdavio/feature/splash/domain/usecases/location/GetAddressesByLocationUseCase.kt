package com.evdavio.feature.splash.domain.usecases.location

import addressformat.AddressFormatter
import android.location.Geocoder
import kotlinx.coroutines.CoroutineDispatcher

/** The addresses at the device's location: looked up by [geocoder] on [dispatcher], put in words by [formatter]. */
class GetAddressesByLocationUseCase(
    val geocoder: Geocoder,
    val dispatcher: CoroutineDispatcher,
    val formatter: AddressFormatter,
)
