package locationdata

/** The device location's repository, as the location binding builds it (app/di5/ProviderFactory 3). */
class LocationRepository
