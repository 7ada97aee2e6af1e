/*
 * Builds the account security API service by letting Retrofit generate an implementation of the
 * interface. The companion function holds all the code, and the Retrofit instance passed in
 * decides the base URL and converters.
 */
package app.api.services

import com.evdavio.apiclient.data.services.account.AccountSecurityApiService
import com.google.android.gms.internal.measurement.Y1_2
import app.di4.Factory
import retrofit2.Retrofit
import dagger.internal.Preconditions

/**
 * Factory for creating [AccountSecurityApiService] instances from Retrofit.
 */
public abstract class AccountSecurityApiServiceFactory : Factory<AccountSecurityApiService> {

    public companion object {
        /**
         * Creates an AccountSecurityApi service.
         *
         * @return The api service
         */
        @JvmStatic
        public fun provideAccountSecurityApiService(module: Y1_2, retrofit: Retrofit): AccountSecurityApiService {
            val service = retrofit.create(AccountSecurityApiService::class.java)
            // checkNotNull throws a NullPointerException rather than returning a null service.
            Preconditions.checkNotNull(service)
            return service
        }
    }
}
