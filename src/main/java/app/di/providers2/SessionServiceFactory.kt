/*
 * Returns an object chosen by the id fixed at construction. For id 0 and every id other than 1 to
 * 3, it is a service interface created from a provided Retrofit. Otherwise it is an object taken
 * from, or built around, the single dependency. Id 1 returns whatever the provider gives after a
 * binding check; the other ids construct a new object on each get() call.
 */
package app.di.providers2

import android.content.Context
import android.location.Geocoder
import bindings.BindingChecks
import com.evdavio.apiclient.data.services.account.StepWizardApiService
import com.evdavio.apiclient.data.services.widget.WidgetApiService
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.feature.obrevo.domain.data.repository.TimeoutRepositoryImpl
import app.di4.Factory
import app.di4.Provider2
import dagger.internal.Preconditions
import retrofit2.Retrofit
import socket.RequestCallbackManager

class SessionServiceFactory(
    @JvmField val module: Any,
    @JvmField val dependency: Provider2<*>,
    @JvmField val id: Int,
) : Factory<Any> {

    override fun get(): Any {
        return when (id) {
            0 -> {
                val retrofit = dependency.get() as Retrofit
                val service = retrofit.create(WidgetApiService::class.java)
                Preconditions.checkNotNullFromProvides(service)
                service
            }
            1 -> {
                val repository = dependency.get() as TimeoutRepositoryImpl
                BindingChecks.checkBinding(
                    repository,
                    "com.evdavio.feature.obrevo.domain.data.repository.TimeoutRepositoryMock"
                )
                repository
            }
            2 -> {
                val service = dependency.get() as WebSocketService
                val manager = RequestCallbackManager(service)
                // The manager is registered as its own callback before it is returned, so the
                // caller receives it already wired.
                manager.setCallback(manager)
                manager
            }
            3 -> Geocoder(
                dependency.get() as Context
            )
            else -> {
                val retrofit = dependency.get() as Retrofit
                val service = retrofit.create(StepWizardApiService::class.java)
                Preconditions.checkNotNullFromProvides(service)
                service
            }
        }
    }
}
