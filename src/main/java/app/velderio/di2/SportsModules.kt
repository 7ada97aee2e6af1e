package app.velderio.di2

import com.evdavio.feature.velderio.components.domain.api.EventApi
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.core.parameter.ParametersHolder
import repository.EventRepository
import org.koin.core.scope.Scope
import service.ServiceImpl

/**
 * Koin module providing the velderio event API, repository and service.
 */
object SportsModules {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val module: Module = module(moduleDeclaration = ModuleLambda(0) as Module.() -> Unit)

    /**
     * Definition of the [EventRepository] singleton.
     */
    class EventSourceSingleton : Function2<Scope, ParametersHolder, Any?> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
            // This runs once, when the singleton is first requested, so every user shares one
            // repository over one EventApi.
            val api = scope.get<EventApi>(EventApi::class, null, null)
            return EventRepository(api)
        }
    }

    /**
     * Definition creating a new [ServiceImpl] on each request.
     */
    class ServiceFactory : Function2<Scope, ParametersHolder, Any?> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
            // Each new ServiceImpl receives the shared EventRepository singleton.
            val repository = scope.get<EventRepository>(EventRepository::class, null, null)
            return ServiceImpl(repository)
        }
    }
}
