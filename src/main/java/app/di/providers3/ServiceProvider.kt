/*
 * Builds app dependencies by id from a single Provider, casting its value to whatever each branch
 * needs. API services are created from a Retrofit instance, and repositories wrap an API service.
 * Id 3 assembles a location source from an Android Context, combining a platform LocationManager
 * source, a fused Play Services source and an availability check.
 */
package app.di.providers3

import android.content.Context
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.os.ExecutorCompat
import betslipdata.JalvedorRepository
import cashier.CashierRepository
import com.evdavio.apiclient.data.services.account.AddressFinderApiService
import com.evdavio.apiclient.data.services.account.RegistrationApiService
import com.evdavio.apiclient.data.services.calrinex.CalriNexApiService
import com.evdavio.apiclient.data.services.jalvedor.JalvedorApiServices
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.feature.account.domain.data.repository.PersonalDetailsRepositoryImpl
import com.evdavio.feature.cashier.domain.data.api.CashierApiService
import com.evdavio.pgate.data.services.PushGatewayBetUpdates
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationServices
import app.di4.Factory
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import location.FusedLocationSource
import location.LocationSource
import location.PlatformLocationSource
import location.PlayServicesAvailability
import retrofit2.Retrofit
import signup.RegistrationRepository

// `id` selects the binding built from the single dependency `provider`
class ServiceProvider(
    private val module: Any,
    private val provider: Provider<*>,
    private val id: Int,
) : Factory<Any> {
    /**
     * Every call builds a new object, except id 2, which returns whatever provider yields. Any id
     * above 6 falls through to CalriNexApiService.
     */
    override fun get(): Any = when (id) {
        0 -> PushGatewayBetUpdates(provider.get() as WebSocketService)
        1 -> JalvedorRepository(provider.get() as JalvedorApiServices)
        // The cast only checks the type; whether the same instance comes back each time depends on
        // the provider itself.
        2 -> provider.get() as PersonalDetailsRepositoryImpl
        3 -> {
            val context = provider.get() as Context
            // Both location sources get the main looper, and the platform one also gets an
            // executor that posts work to the main thread through a Handler.
            val mainLooper = Looper.getMainLooper()
            val executor = ExecutorCompat.create(Handler(mainLooper))
            // Dispatchers.IO is handed to both sources as their coroutine dispatcher.
            val dispatcher = Dispatchers.IO
            // The !! throws NullPointerException if the context returns no LocationManager.
            val manager = ContextCompat.getSystemService(context, LocationManager::class.java)!!
            val fusedClient = LocationServices.getFusedLocationProviderClient(context)
            // Uses the shared GoogleApiAvailability singleton instance.
            val availability = PlayServicesAvailability(context, GoogleApiAvailability.getInstance())
            LocationSource(
                availability,
                PlatformLocationSource(mainLooper, executor, manager, dispatcher),
                FusedLocationSource(mainLooper, fusedClient, dispatcher),
            )
        }
        4 -> CashierRepository(provider.get() as CashierApiService)
        // Retrofit.create builds a new implementation of the service interface on every call, as
        // does the fallback branch.
        5 -> (provider.get() as Retrofit).create(AddressFinderApiService::class.java)
        6 -> RegistrationRepository(provider.get() as RegistrationApiService)
        else -> (provider.get() as Retrofit).create(CalriNexApiService::class.java)
    }
}
