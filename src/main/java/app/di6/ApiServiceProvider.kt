/*
 * Builds one of four data-layer objects on each get call, with type choosing which. Provider
 * supplies the dependency, and types 1 and 2 need it to be a Provider2. Module is only cast to
 * check its class and is never used otherwise, so a module of the wrong class fails even though
 * nothing reads it.
 */
package app.di6

import android.content.Context
import app.di4.Factory
import app.di4.Provider2
import app.navigation.topnav.TopNavigationDataSource
import app.util.MiscUtils
import dagger.internal.Preconditions
import com.evdavio.apiclient.data.services.account.LoginApiService
import com.evdavio.apiclient.data.services.navigation.TopNavigationService
import com.evdavio.apiclient.data.services.sports.VelderioApiService
import com.google.android.gms.internal.measurement.g0_2
import device.DeviceInfoProvider
import retrofit2.Retrofit
import velderio.VelderioDataSource
import javax.inject.Provider

class ApiServiceProvider(val module: Any, val provider: Provider<*>, val type: Int) : Factory<Any> {

    override fun get(): Any =
        when (type) {
            0 -> {
                val context = provider.get() as Context
                module as MiscUtils
                // DeviceInfoProvider gets the application context rather than the given context,
                // so a short-lived context such as an Activity is not handed on.
                val applicationContext = context.applicationContext
                DeviceInfoProvider(applicationContext)
            }

            1 -> {
                val service = (provider as Provider2<*>).get() as TopNavigationService
                module as g0_2
                TopNavigationDataSource(service)
            }

            2 -> {
                val retrofit = (provider as Provider2<*>).get() as Retrofit
                module as g0_2
                val service = retrofit.create(LoginApiService::class.java)
                // Dagger's check rejects a null service from Retrofit with an exception before it
                // can be returned from the provider.
                Preconditions.checkNotNullFromProvides(service)
                service
            }

            else -> {
                // Every type other than 0 to 2 builds a VelderioDataSource, taking the service
                // from a plain Provider.
                val service = provider.get() as VelderioApiService
                module as MiscUtils
                VelderioDataSource(service)
            }
        }
}
