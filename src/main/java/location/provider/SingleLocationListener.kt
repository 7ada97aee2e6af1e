/*
 * Turns the first fused-location update into the result of a suspended coroutine.
 */
package location.provider

import android.location.Location
import com.google.android.gms.location.LocationListener
import extensions.safeResume
import kotlinx.coroutines.CancellableContinuation

/**
 * Listens for the location updates using Google Services.
 */
internal class SingleLocationListener(
    private val provider: GoogleApiLocationProvider,
    private val continuation: CancellableContinuation<Location?>
) : LocationListener {

    override fun onLocationChanged(location: Location) {
        // Unregistering before resuming stops the unbounded request from delivering further
        // updates to this listener.
        provider.client.removeLocationUpdates(this)
        continuation.safeResume(location)
    }
}
