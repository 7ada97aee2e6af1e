/*
 * A Dagger factory that turns the value of one delegate provider into a dependency chosen by kind.
 * Kind 0 passes an executor through. Kind 1 creates a CasinoApiService from Retrofit, and kind 2
 * wraps a LocationApiService in LocationRepositoryImpl. Kind 3 builds a LocationUseCase, and any
 * other kind builds an OutcomesRenderableHolder. Only kinds 0 and 1 call checkNotNullFromProvides,
 * which throws on a null value.
 */
package app.injection

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import location.repository.LocationRepository
import location.repository.LocationRepositoryImpl
import app.usecase.LocationUseCase
import com.evdavio.apiclient.data.services.account.LocationApiService
import com.evdavio.apiclient.data.services.casino.CasinoApiService
import com.evdavio.feature.velderio.ui.views.adapters.OutcomesRenderableAdapter
import di.renderable.OutcomesRenderableHolder
import java.util.concurrent.ScheduledExecutorService
import retrofit2.Retrofit

class ServiceProvider(
    @JvmField val delegate: Provider<*>,
    @JvmField val kind: Int
) : Factory<Any> {

    override fun get(): Any {
        return when (kind) {
            0 -> {
                val executorService = delegate.get() as ScheduledExecutorService
                // The same instance passed to checkNotNullFromProvides is returned.
                Preconditions.checkNotNullFromProvides(executorService)
                executorService
            }
            1 -> {
                val retrofit = delegate.get() as Retrofit
                // Retrofit.create returns a proxy that implements the annotated endpoint methods
                // of the interface.
                val casinoApiService: CasinoApiService = retrofit.create(CasinoApiService::class.java)
                Preconditions.checkNotNullFromProvides(casinoApiService)
                casinoApiService
            }
            2 -> {
                // Kinds 2 and up have no explicit null check, so a null delegate value fails at
                // the cast to a non-null type.
                val service: LocationApiService = delegate.get() as LocationApiService
                LocationRepositoryImpl(service)
            }
            3 -> LocationUseCase(delegate.get() as LocationRepository)
            else -> OutcomesRenderableHolder(delegate.get() as OutcomesRenderableAdapter)
        }
    }
}
