package app.leaderboard.di

import app.contactus.SwitchFunction
import com.evdavio.apiclient.data.services.worldcup.LeaderboardApiService
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.feature.betbuilderfixtures.domain.data.api.PellaDexApiService
import com.evdavio.pgate.data.services.PushGatewayLeaderUpdate
import com.evdavio.pgate.data.services.PushGatewayOutcomes
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dsl.ModuleDsl
import kotlin.jvm.functions.Function2
import pelladex.PellaDexRepository
import leaderboard.CompositeLeaderboard
import leaderboard.LeaderboardCache
import leaderboard.LeaderboardMapper
import leaderboard.LeaderboardRemote
import leaderboard.LeaderboardSource
import leaderboard.LeaderboardStore
import leaderboard.ProviderWrapper
import push.LeaderUpdateWrapper
import push.OutcomesWrapper
import concurrency.Scheduler
import modules.ModuleBuilder

// The declarations of this module are registered by the shared lambda, variant 6
val module: ModuleBuilder = ModuleDsl.module(SwitchFunction(6))

/**
 * Wraps the scope's WebSocketService. LeaderUpdateWrapperDefinition resolves this result, so the
 * two form a chain inside one scope.
 */
internal class LeaderUpdateDefinition : Function2<Scope, ParametersHolder, PushGatewayLeaderUpdate> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): PushGatewayLeaderUpdate = PushGatewayLeaderUpdate(scope.get<WebSocketService>(null, null, WebSocketService::class))
}

/**
 * Wraps the PushGatewayOutcomes the scope returns, with no other dependency.
 */
internal class OutcomesDefinition : Function2<Scope, ParametersHolder, OutcomesWrapper> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): OutcomesWrapper = OutcomesWrapper(scope.get<PushGatewayOutcomes>(null, null, PushGatewayOutcomes::class))
}

/**
 * Needs the PellaDexRepository that PellaDexDefinition creates from PellaDexApiService.
 */
internal class ProviderDefinition : Function2<Scope, ParametersHolder, ProviderWrapper> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ProviderWrapper = ProviderWrapper(scope.get<PellaDexRepository>(null, null, PellaDexRepository::class))
}

/**
 * The mapper, cache, source, store and remote definitions that follow each take only the
 * LeaderboardApiService resolved from the scope. Each one gets whatever instance the scope returns
 * for that type.
 */
internal class LeaderboardMapperDefinition : Function2<Scope, ParametersHolder, LeaderboardMapper> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): LeaderboardMapper = LeaderboardMapper(scope.get<LeaderboardApiService>(null, null, LeaderboardApiService::class))
}

internal class LeaderboardCacheDefinition : Function2<Scope, ParametersHolder, LeaderboardCache> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): LeaderboardCache = LeaderboardCache(scope.get<LeaderboardApiService>(null, null, LeaderboardApiService::class))
}

internal class LeaderboardSourceDefinition : Function2<Scope, ParametersHolder, LeaderboardSource> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): LeaderboardSource = LeaderboardSource(scope.get<LeaderboardApiService>(null, null, LeaderboardApiService::class))
}

internal class LeaderboardStoreDefinition : Function2<Scope, ParametersHolder, LeaderboardStore> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): LeaderboardStore = LeaderboardStore(scope.get<LeaderboardApiService>(null, null, LeaderboardApiService::class))
}

internal class LeaderboardRemoteDefinition : Function2<Scope, ParametersHolder, LeaderboardRemote> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): LeaderboardRemote = LeaderboardRemote(scope.get<LeaderboardApiService>(null, null, LeaderboardApiService::class))
}

internal class LeaderboardLocalDefinition : Function2<Scope, ParametersHolder, LeaderboardCache> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): LeaderboardCache = LeaderboardCache(scope.get<LeaderboardApiService>(null, null, LeaderboardApiService::class))
}

/**
 * Arguments are passed by position and must keep the constructor's order: scheduler, cache,
 * source, store, remote. All five are looked up in the scope each time this runs, so the scope
 * must be able to supply every one of those types.
 */
internal class CompositeLeaderboardDefinition : Function2<Scope, ParametersHolder, CompositeLeaderboard> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): CompositeLeaderboard = CompositeLeaderboard(
        scope.get<Scheduler>(null, null, Scheduler::class),
        scope.get<LeaderboardCache>(null, null, LeaderboardCache::class),
        scope.get<LeaderboardSource>(null, null, LeaderboardSource::class),
        scope.get<LeaderboardStore>(null, null, LeaderboardStore::class),
        scope.get<LeaderboardRemote>(null, null, LeaderboardRemote::class),
    )
}

/**
 * Depends on the PushGatewayLeaderUpdate that LeaderUpdateDefinition builds from the
 * WebSocketService.
 */
internal class LeaderUpdateWrapperDefinition : Function2<Scope, ParametersHolder, LeaderUpdateWrapper> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): LeaderUpdateWrapper = LeaderUpdateWrapper(scope.get<PushGatewayLeaderUpdate>(null, null, PushGatewayLeaderUpdate::class))
}

/**
 * Start of the bet builder chain: the repository built here is what ProviderDefinition resolves to
 * build ProviderWrapper.
 */
internal class PellaDexDefinition : Function2<Scope, ParametersHolder, PellaDexRepository> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): PellaDexRepository = PellaDexRepository(scope.get<PellaDexApiService>(null, null, PellaDexApiService::class))
}
