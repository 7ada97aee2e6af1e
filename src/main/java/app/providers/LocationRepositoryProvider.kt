package app.providers

import app.di4.Provider2
import location.repository.LocationRepository

/** The app's DI binding that hands out the location repository. */
interface LocationRepositoryProvider : Provider2<LocationRepository>
