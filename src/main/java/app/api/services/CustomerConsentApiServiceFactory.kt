package app.api.services

import com.evdavio.apiclient.data.services.account.CustomerConsentApiService
import com.google.android.gms.internal.measurement.Y1_2
import app.di4.Factory
import retrofit2.Retrofit
import dagger.internal.Preconditions

/**
 * Factory for creating [CustomerConsentApiService] instances from Retrofit.
 */
public abstract class CustomerConsentApiServiceFactory : Factory<CustomerConsentApiService> {

    public companion object {
        /**
         * Creates a customer consent service.
         *
         * @return The api service
         */
        @JvmStatic
        public fun provideCustomerConsentApiService(module: Y1_2, retrofit: Retrofit): CustomerConsentApiService {
            // The module argument is unused. Each call builds a new service proxy from the given
            // Retrofit, then checks it before returning.
            val service = retrofit.create(CustomerConsentApiService::class.java)
            Preconditions.checkNotNull(service)
            return service
        }
    }
}
