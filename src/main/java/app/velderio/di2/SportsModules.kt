package app.velderio.di2

import com.evdavio.feature.velderio.components.domain.api.EventApi
import dsl.ModuleDsl
import modules.ModuleBuilder
import org.koin.core.parameter.ParametersHolder
import repository.EventRepository
import org.koin.core.scope.Scope
import service.ServiceImpl

/**
 * Koin module providing the velderio event API, repository and service.
 */
object SportsModules {
    @JvmField
    val module: ModuleBuilder = ModuleDsl.module(ModuleLambda(0))

    /**
     * Definition of the [EventRepository] singleton.
     */
    class EventSourceSingleton : Function2<Scope, ParametersHolder, Any?> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
            // This runs once, when the singleton is first requested, so every user shares one
            // repository over one EventApi.
            val api = scope.get(null, null, EventApi::class) as EventApi
            return EventRepository(api)
        }
    }

    /**
     * Definition creating a new [ServiceImpl] on each request.
     */
    class ServiceFactory : Function2<Scope, ParametersHolder, Any?> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
            // Each new ServiceImpl receives the shared EventRepository singleton.
            val repository = scope.get(null, null, EventRepository::class) as EventRepository
            return ServiceImpl(repository)
        }
    }
}
