package di

import com.evdavio.feature.velderio.competition.domain.api.CompetitionApi
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import provider.ResourceProvider
import retrofit2.Retrofit

/**
 * Koin definitions of the competitions feature, one class for several: kind 0 is the resource
 * provider over the app's context, any other kind the competition API made by the scope's Retrofit.
 */
class ModuleDefinitions(@JvmField val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        0 -> ResourceProvider(scope.androidContext())
        else -> scope.get<Retrofit>().create(CompetitionApi::class.java)
    }
}
