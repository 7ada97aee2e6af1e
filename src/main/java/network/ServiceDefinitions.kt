package network

import app.services.FactoryService
import com.evdavio.apiclient.data.services.widget.WidgetApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin definitions of REST services made by the scope's Retrofit, one class for several: kind
 * picks the service. Kind 0 is the FactoryService, kind 1 the widgets' service.
 */
class ServiceDefinitions(@JvmField val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        0 -> scope.get<Retrofit>().create(FactoryService::class.java)
        1 -> scope.get<Retrofit>().create(WidgetApiService::class.java)
        else -> throw IllegalArgumentException("No service definition of kind $kind")
    }
}
