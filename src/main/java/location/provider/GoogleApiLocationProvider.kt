/*
 * Gets the location from the fused-location client, suspending on its Tasks with await on the
 * injected dispatcher. findLocation first asks for a current fix that may be up to ten seconds
 * old. If that yields null, it registers a SingleLocationListener for continuous updates and
 * suspends until the first one arrives; the listener then unregisters itself. lastLocation returns
 * the client's last known fix at the granularity the granted permission allows.
 */
package location.provider

import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LastLocationRequest
import com.google.android.gms.location.LocationRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * Finds location using Android Fused location provider.
 */
@SuppressLint("MissingPermission")
class GoogleApiLocationProvider(
    private val looper: Looper,
    val client: FusedLocationProviderClient,
    private val dispatcher: CoroutineDispatcher
) : LocationProvider {

    @Throws(SecurityException::class)
    override suspend fun findLocation(): Location? {
        val request = CurrentLocationRequest.Builder()
            .setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL)
            .setMaxUpdateAgeMillis(10_000L)
            .setPriority(102)
            .build()
        return withContext(dispatcher) {
            val location: Location? = client.getCurrentLocation(request, null).await()

            // No current location: wait for the first location update instead.
            location ?: suspendCancellableCoroutine<Location?> { continuation ->
                val builder = LocationRequest.Builder(102, 0L)
                builder.setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL)
                builder.setWaitForAccurateLocation(true)
                // A maximum age of zero rules out cached fixes here, so the suspension waits for a
                // new fix.
                builder.setMaxUpdateAgeMillis(0L)
                builder.setMaxUpdateDelayMillis(0L)
                // Updates are unbounded. The stream ends only when the listener removes itself or
                // the coroutine is cancelled.
                builder.setMaxUpdates(Int.MAX_VALUE)

                val listener = SingleLocationListener(this@GoogleApiLocationProvider, continuation)
                continuation.invokeOnCancellation { client.removeLocationUpdates(listener) }
                client.requestLocationUpdates(builder.build(), listener, looper)
            }
        }
    }

    @Throws(SecurityException::class)
    override suspend fun lastLocation(): Location? {
        val request = LastLocationRequest.Builder()
            .setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL)
            .build()
        return withContext(dispatcher) {
            client.getLastLocation(request).await()
        }
    }
}
