package apidefinitions

import com.evdavio.feature.account.myaccount.domain.api.MyAccountApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin definitions of REST services made by the scope's Retrofit, one class for several: kind 1 is
 * the my-account API.
 */
class DefinitionFunction(@JvmField val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        1 -> scope.get<Retrofit>().create(MyAccountApi::class.java)
        else -> throw IllegalArgumentException("No API definition of kind $kind")
    }
}
