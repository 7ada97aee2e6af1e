/*
 * Creates the LicenceService Retrofit interface by resolving Retrofit from the Koin scope, so a
 * Retrofit definition must be registered there first.
 */
package di.modules

import org.koin.core.parameter.ParametersHolder
import com.evdavio.feature.auth.domain.service.LicenceService
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class LicenceServiceFactory : Function2<Scope, ParametersHolder, LicenceService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LicenceService =
        scope.get<Retrofit>().create(LicenceService::class.java)
}
