/*
 * Builds one of several objects on demand, chosen by the id fixed at construction. Ids 0, 1, 2 and
 * every id other than 3 or 4 turn the dependency into a Retrofit instance and create an API
 * service interface from it. Ids 3 and 4 construct plain classes from that same dependency.
 * Nothing is cached, so each get() call produces a new object. The casts assume the dependency
 * supplies the type each id expects; a mismatch throws ClassCastException.
 */
package app.di.providers2

import com.evdavio.apiclient.data.services.account.PersonalDetailsService
import com.evdavio.apiclient.data.services.account.RegistrationApiService
import com.evdavio.apiclient.data.services.referafriend.RafApiService
import com.evdavio.apiclient.data.services.streaming.LiveStreamApiService
import com.evdavio.apiclient.data.services.widget.WidgetApiService
import deposit.DepositFlowStateHolder
import di.providers2.FeatureFlagProvider
import app.di4.Factory
import app.di4.Provider2
import dagger.internal.Preconditions
import app.registration3.UsernameVerificationAction
import retrofit2.Retrofit
import state.FeatureFlags
import state.LiveDataHolder

class AccountServiceFactory(
    @JvmField val module: Any,
    @JvmField val dependency: Provider2<*>,
    @JvmField val id: Int,
) : Factory<Any> {

    override fun get(): Any {
        return when (id) {
            0 -> {
                val retrofit = dependency.get() as Retrofit
                val service = retrofit.create(WidgetApiService::class.java)
                // Dagger's check throws if create returned null, so callers never receive null
                // from this factory.
                Preconditions.checkNotNullFromProvides(service)
                service
            }
            1 -> {
                val retrofit = dependency.get() as Retrofit
                val service = retrofit.create(PersonalDetailsService::class.java)
                Preconditions.checkNotNullFromProvides(service)
                service
            }
            2 -> {
                val retrofit = dependency.get() as Retrofit
                val service = retrofit.create(RafApiService::class.java)
                Preconditions.checkNotNullFromProvides(service)
                service
            }
            // Only this id reads module, casting it to FeatureFlagProvider; both the flags and the
            // LiveDataHolder are fetched at the moment get() runs.
            3 -> DepositFlowStateHolder(
                (module as FeatureFlagProvider).get() as FeatureFlags,
                dependency.get() as LiveDataHolder
            )
            4 -> UsernameVerificationAction(
                dependency.get() as RegistrationApiService
            )
            else -> {
                val retrofit = dependency.get() as Retrofit
                val service = retrofit.create(LiveStreamApiService::class.java)
                Preconditions.checkNotNullFromProvides(service)
                service
            }
        }
    }
}
