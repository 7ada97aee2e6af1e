/*
 * Resolves the device location through the platform LocationManager, choosing the best enabled
 * provider for coarse accuracy on each call. findLocation asks for one fresh fix, using
 * getCurrentLocation with a LocationConsumer on Android 11 and later and requestSingleUpdate with
 * an inline listener before that, and ties coroutine cancellation to cancelling that request.
 * lastLocation returns the provider's cached fix instead. Both run on the injected dispatcher and
 * throw LocationUnavailableException when no provider is enabled.
 */
package location.provider

import android.annotation.SuppressLint
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.CancellationSignal
import android.os.Looper
import extensions.safeResume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.concurrent.Executor
import kotlin.coroutines.resumeWithException

private const val REQUIRED_TO_LOCATION_MESSAGE =
    "Location providers missing: location permissions denied or user device doesn't support location feature!"

/**
 * Provides location using [LocationManager].
 */
@SuppressLint("MissingPermission")
class DefaultLocationProvider(
    private val looper: Looper,
    private val executor: Executor,
    private val locationManager: LocationManager,
    private val dispatcher: CoroutineDispatcher,
    sdkVersionProvider: SdkVersionProvider = DeviceSdkVersionProvider
) : LocationProvider {

    override suspend fun findLocation(): Location? = withContext(dispatcher) {
        val criteria = Criteria().apply {
            accuracy = Criteria.ACCURACY_COARSE
        }

        // The true flag limits the choice to enabled providers, so null here means no provider is
        // enabled or permitted.
        val provider = locationManager.getBestProvider(criteria, true)
        provider ?: throw LocationUnavailableException(REQUIRED_TO_LOCATION_MESSAGE)

        suspendCancellableCoroutine<Location?> { continuation ->
            try {
                // In this branch fixes arrive on the executor; in the other branch they arrive on
                // the looper's thread.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val cancellationSignal: CancellationSignal = CancellationSignal()
                    locationManager.getCurrentLocation(
                        provider,
                        cancellationSignal,
                        executor,
                        LocationConsumer(continuation)
                    )
                    // Cancelling the coroutine cancels the pending platform request, so no fix is
                    // delivered after the caller has stopped waiting.
                    continuation.invokeOnCancellation { cancellationSignal.cancel() }
                } else {
                    val listener = LocationListener { continuation.safeResume(it) }
                    locationManager.requestSingleUpdate(
                        provider,
                        listener,
                        looper
                    )
                    continuation.invokeOnCancellation { locationManager.removeUpdates(listener) }
                }
            } catch (e: SecurityException) {
                // A permission failure during registration ends the suspension with that exception
                // instead of leaving it waiting.
                continuation.resumeWithException(e)
            }
        }
    }

    @Throws(SecurityException::class)
    override suspend fun lastLocation() = withContext(dispatcher) {
        val criteria = Criteria().apply {
            accuracy = Criteria.ACCURACY_COARSE
        }

        val provider = locationManager.getBestProvider(criteria, true)
        provider?: throw LocationUnavailableException(REQUIRED_TO_LOCATION_MESSAGE)

        locationManager.getLastKnownLocation(provider)
    }


    /**
     * Because this extends SecurityException, callers that catch permission errors also catch a
     * missing provider.
     */
    class LocationUnavailableException(message: String) : SecurityException(message)
}
