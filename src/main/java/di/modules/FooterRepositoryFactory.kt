/*
 * Builds a FooterRepository by resolving FooterApi from the same Koin scope, so that API must be
 * registered before this runs.
 */
package di.modules

import org.koin.core.parameter.ParametersHolder
import com.evdavio.feature.footer.domain.api.FooterApi
import org.koin.core.scope.Scope
import le.FooterRepository

internal class FooterRepositoryFactory : Function2<Scope, ParametersHolder, FooterRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FooterRepository =
        FooterRepository(scope.get<FooterApi>())
}
