package location.provider

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Holds what is needed to check Google Api availability.
 */
class LocationServicesContext(
    val context: Context,
    val googleApiAvailability: GoogleApiAvailability
)
