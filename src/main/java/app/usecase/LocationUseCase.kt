package app.usecase

import location.repository.LocationRepository

/** The location checks, over the location repository. */
class LocationUseCase(val repository: LocationRepository)
