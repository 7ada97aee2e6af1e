/*
 * Koin definition that resolves the Retrofit instance from the scope and builds a
 * LeaderboardApiService implementation from that interface, ignoring any lookup parameters.
 */
package app.leaderboard.di

import com.evdavio.apiclient.data.services.worldcup.LeaderboardApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class LeaderboardApiDefinition : Function2<Scope, ParametersHolder, LeaderboardApiService> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): LeaderboardApiService = (scope.get<Retrofit>(Retrofit::class, null, null)
        .create(LeaderboardApiService::class.java))
}
