package betbuildermodule

import com.evdavio.feature.betbuilderfixtures.domain.data.api.PellaDexApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin definitions of the bet builder module, one class for several: kind picks the type built.
 * Kind 1 creates the PellaDexApiService from the scope's Retrofit.
 */
class SwitchDefinition<T>(@JvmField val kind: Int) : Function2<Scope, ParametersHolder, T> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): T = when (kind) {
        1 -> scope.get<Retrofit>(Retrofit::class, null, null).create(PellaDexApiService::class.java)
        else -> throw IllegalArgumentException("No bet builder definition of kind $kind")
    } as T
}
