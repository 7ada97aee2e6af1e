/*
 * Injectable holder that exposes only the fused location client as a property; the context and API
 * availability arguments are constructor parameters only.
 */
package app.location

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import javax.inject.Inject

class FusedLocationHolder @Inject constructor(
    appContext: Context,
    val fusedLocationClient: FusedLocationProviderClient,
    // Taken for injection only; not stored
    @Suppress("unused") googleApiAvailability: GoogleApiAvailability,
)
