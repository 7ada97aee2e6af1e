/*
 * Creates the footer Retrofit interface on demand, taking the Retrofit instance from the Koin
 * scope each time the factory runs.
 */
package di.modules

import org.koin.core.parameter.ParametersHolder
import com.evdavio.feature.footer.domain.api.FooterApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class FooterApiFactory : Function2<Scope, ParametersHolder, FooterApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FooterApi =
        scope.get<Retrofit>().create(FooterApi::class.java)
}
