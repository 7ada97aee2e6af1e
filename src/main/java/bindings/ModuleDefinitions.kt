package bindings

import app.di.factory.ApiServiceSwitchingProvider
import com.evdavio.core.api.push.PushGatewayService
import com.evdavio.feature.renbelor.zone.domain.api.CtcRetrofitService
import ctc.CtcRepository
import ctc.CtcRepositoryImpl
import ctcmapper.CtcCodeMapper
import ctcsource.CtcSource
import javax.inject.Provider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import providers.ProviderHolder
import retrofit2.Retrofit

/**
 * The crack-the-code zone's Koin definitions, one layer each; every one ignores its parameters and
 * resolves what it is built from in the scope.
 */
object ModuleDefinitions {

    /** The zone's REST service, made by the scope's Retrofit (its base URL, client and converters). */
    class ApiDefinition : Function2<Scope, ParametersHolder, CtcRetrofitService> {
        override fun invoke(scope: Scope, params: ParametersHolder): CtcRetrofitService =
            scope.get<Retrofit>().create(CtcRetrofitService::class.java)
    }

    /** The zone's repository over its REST service and the push gateway. */
    class RepositoryDefinition : Function2<Scope, ParametersHolder, CtcRepository> {
        override fun invoke(scope: Scope, params: ParametersHolder): CtcRepository =
            CtcRepositoryImpl(scope.get<CtcRetrofitService>(), scope.get<PushGatewayService>())
    }

    /** The mapper of the zone's codes. */
    class MapperDefinition : Function2<Scope, ParametersHolder, CtcCodeMapper> {
        override fun invoke(scope: Scope, params: ParametersHolder): CtcCodeMapper = CtcCodeMapper
    }

    /** The zone's data source over its repository. */
    class UseCaseDefinition : Function2<Scope, ParametersHolder, CtcSource> {
        override fun invoke(scope: Scope, params: ParametersHolder): CtcSource =
            ApiServiceSwitchingProvider(ProviderHolder(Provider { scope.get<CtcRepository>() }), 5).get() as CtcSource
    }
}
