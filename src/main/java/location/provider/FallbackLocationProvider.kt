/*
 * Chooses between the fused-location provider and the LocationManager provider by checking Google
 * Play Services availability on every call. A change in availability therefore takes effect on the
 * next request.
 */
package location.provider

import android.location.Location
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Uses Google Api if it's available, otherwise falls back to [DefaultLocationProvider].
 */
class FallbackLocationProvider(
    val googleApiAvailable: LocationServicesContext,
    val defaultLocationProvider: DefaultLocationProvider,
    val googleApiLocationProvider: GoogleApiLocationProvider
) : LocationProvider {

    override suspend fun findLocation(): Location? {
        // Only ConnectionResult.SUCCESS selects the Google path. Any other status, such as
        // SERVICE_MISSING or SERVICE_VERSION_UPDATE_REQUIRED, routes to DefaultLocationProvider.
        return when (googleApiAvailable.googleApiAvailability.isGooglePlayServicesAvailable(
            googleApiAvailable.context,
            GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE
        )) {
            ConnectionResult.SUCCESS -> googleApiLocationProvider.findLocation()
            else -> defaultLocationProvider.findLocation()
        }
    }

    override suspend fun lastLocation(): Location? {
        return when (googleApiAvailable.googleApiAvailability.isGooglePlayServicesAvailable(
            googleApiAvailable.context,
            GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE
        )) {
            ConnectionResult.SUCCESS -> googleApiLocationProvider.lastLocation()
            else -> defaultLocationProvider.lastLocation()
        }
    }
}
