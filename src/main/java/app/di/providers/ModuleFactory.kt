/*
 * Builds support, analytics, cashier and image objects on demand, choosing the branch by the
 * integer given at construction. The dependency is cast to whatever type the chosen branch reads,
 * so an id paired with the wrong dependency fails with ClassCastException when get runs. Every id
 * outside 0 to 4 builds a CashierRemoteDataSource.
 */
package app.di.providers

import android.content.Context
import app.analytics.QuantumMetricTracker
import app.data2.FirelogEventFactory
import app.di.factories2.ServiceFactory
import app.di4.Factory
import app.di4.Provider2
import app.di4.ProviderFactory
import app.injection.TextFieldText
import app.util3.SupportModule
import cashier.CashierRemoteDataSource
import com.evdavio.commons.presentation.di.modules.KoinApplicationProvider
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.feature.cashier.domain.data.api.CashierApiService
import com.evdavio.feature.obrevo.domain.data.repository.GamblingSupportRepositoryImpl
import com.evdavio.feature.obrevo.domain.data.repository.GamblingSupportRepositoryImpl_Factory
import images.ExtractImagesUseCase

class ModuleFactory(
    val dependency: Any,
    val providerId: Int,
) : Factory<Any> {
    /**
     * Ignores module and fixes branch 1, the gambling support repository.
     */
    constructor(
        module: SupportModule,
        b: GamblingSupportRepositoryImpl_Factory
    ) : this(
        dependency = b,
        1
    )
    
    // Builds the dependency selected by providerId.
    override fun `get`(): Any = when (providerId) {
        0 -> AccountManagerHolder((dependency as Provider2<*>).`get`() as AccountManagerProxy)
        1 -> {
            val repository: GamblingSupportRepositoryImpl = (dependency as GamblingSupportRepositoryImpl_Factory).`get`()
            // The repository goes through this check with a class name before it is returned
            // unchanged.
            FirelogEventFactory.checkClassReference(
                repository,
                "com.evdavio.obrevo.data.repository.PortalCardRepositoryMock"
            )
            repository
        }
        // Reads the provider factory's delegate rather than calling get, and requires it to be a
        // Context.
        2 -> TextFieldText((dependency as ProviderFactory).delegate as Context)
        3 -> ExtractImagesUseCase()
        4 -> QuantumMetricTracker((dependency as KoinApplicationProvider).application)
        else -> CashierRemoteDataSource((dependency as ServiceFactory).`get`() as CashierApiService)
    }
}
