package location

import location.provider.DefaultLocationProvider
import location.provider.FallbackLocationProvider
import location.provider.GoogleApiLocationProvider
import location.provider.LocationServicesContext

/** The names providers3/ServiceProvider id 3 gives the location providers: the same constructors, in the same order. */
typealias LocationSource = FallbackLocationProvider
typealias PlatformLocationSource = DefaultLocationProvider
typealias FusedLocationSource = GoogleApiLocationProvider
typealias PlayServicesAvailability = LocationServicesContext
