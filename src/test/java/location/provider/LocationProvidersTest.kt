/*
 * Exercises location lookup on Robolectric's shadow LocationManager. Given a Play services check
 * that reports SERVICE_MISSING, the fallback provider answers through the default
 * LocationManager-based provider, which returns the next simulated fix. The default provider on
 * its own, with every provider disabled, fails with a SecurityException. Each search starts
 * undispatched on Unconfined, so it runs in place until it suspends and can then be read
 * synchronously with getCompleted.
 */
package location.provider

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LocationProvidersTest {
    private val context = RuntimeEnvironment.getApplication()
    private val locationManager = context.getSystemService(LocationManager::class.java)!!
    /**
     * Callbacks go to the main looper through an executor that runs each task at once, and
     * Unconfined keeps the coroutine on the calling thread.
     */
    private val default = DefaultLocationProvider(Looper.getMainLooper(), { it.run() }, locationManager, Dispatchers.Unconfined)

    /**
     * A GPS fix at 51.5, -0.12; only the latitude is asserted.
     */
    private fun fix() = Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.5; longitude = -0.12; time = 1 }

    @Test
    fun theLocationManagerReportsTheNextFixWhenPlayServicesAreMissing() {
        // GPS is enabled here; the second test shows that with no enabled provider the search
        // fails instead of waiting.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val fallback = FallbackLocationProvider(
            // a device without Play services (the library's own check caches the manifest's version JVM-wide, so a
            // background Firebase call from an earlier test can leave it unreadable here)
            LocationServicesContext(context, object : GoogleApiAvailability() {
                override fun isGooglePlayServicesAvailable(context: Context, version: Int) = ConnectionResult.SERVICE_MISSING
            }),
            default,
            GoogleApiLocationProvider(Looper.getMainLooper(), LocationServices.getFusedLocationProviderClient(context), Dispatchers.Unconfined),
        )

        @Suppress("OPT_IN_USAGE")
        val found = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { fallback.findLocation() }
        // The fix is simulated only after the search has started, so the search must pick up a new
        // fix.
        shadowOf(locationManager).simulateLocation(fix())
        // Idling delivers the location callback queued on the main looper.
        ShadowLooper.idleMainLooper()

        // getCompleted throws if the search has not finished, so this line also asserts that the
        // fix ended it.
        assertEquals(51.5, found.getCompleted()!!.latitude, 0.0)
    }

    @Test
    fun withNoEnabledProviderTheSearchFailsAsAPermissionError() {
        for (name in locationManager.allProviders) shadowOf(locationManager).setProviderEnabled(name, false)

        @Suppress("OPT_IN_USAGE")
        val found = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { runCatching { default.findLocation() } }

        // runCatching inside async keeps the failure as a value, so getCompleted returns rather
        // than rethrowing it.
        assertTrue(found.getCompleted().exceptionOrNull() is SecurityException)
    }
}
