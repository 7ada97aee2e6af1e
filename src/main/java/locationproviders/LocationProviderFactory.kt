package locationproviders

import app.di4.Factory
import location.provider.LocationProvider

/** Provides the device's [LocationProvider]. */
interface LocationProviderFactory : Factory<LocationProvider>
