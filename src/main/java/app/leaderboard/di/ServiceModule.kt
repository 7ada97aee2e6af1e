/*
 * Supplies Koin definition functions that build the leaderboard, push-update and PellaDex objects
 * from other objects in the same scope, plus a module whose declarations come from
 * SwitchFunction(6). Each definition ignores its ParametersHolder and resolves its inputs by class
 * with no qualifier, so Koin throws on the lookup if the scope has no binding for that type.
 * WebSocketService feeds PushGatewayLeaderUpdate, which feeds LeaderUpdateWrapper.
 * PellaDexApiService feeds PellaDexRepository, which feeds ProviderWrapper. The Retrofit-built
 * LeaderboardApiService feeds the mapper, cache, source, store and remote, and
 * CompositeLeaderboard joins the last four with a Scheduler.
 */
package app.leaderboard.di

import app.contactus.SwitchFunction
import com.evdavio.apiclient.data.services.worldcup.LeaderboardApiService
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.feature.betbuilderfixtures.domain.data.api.PellaDexApiService
import com.evdavio.pgate.data.services.PushGatewayLeaderUpdate
import com.evdavio.pgate.data.services.PushGatewayOutcomes
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import pelladex.PellaDexRepository
import leaderboard.CompositeLeaderboard
import leaderboard.LeaderboardCache
import leaderboard.LeaderboardMapper
import leaderboard.LeaderboardRemote
import leaderboard.LeaderboardSource
import leaderboard.LeaderboardStore
import leaderboard.ProviderWrapper
import leaderupdates.LeaderUpdateWrapper
import leaderupdates.OutcomesWrapper
import io.reactivex.Scheduler
import org.koin.core.module.Module

// The declarations of this module are registered by the shared lambda, variant 6
object ServiceModule {
    /**
     * The lambda's receiver is the Module being built, and it is passed to the function that
     * SwitchFunction(6) returns; nothing else is declared here, so these definition classes take
     * effect only through that call.
     */
    val module: Module = module { SwitchFunction(6)(this) }
}

/**
 * Second link of the WebSocketService, PushGatewayLeaderUpdate, LeaderUpdateWrapper chain.
 */
internal class LeaderUpdateDefinition : Function2<Scope, ParametersHolder, PushGatewayLeaderUpdate> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): PushGatewayLeaderUpdate = PushGatewayLeaderUpdate(scope.get<WebSocketService>(WebSocketService::class, null, null))
}

/**
 * PushGatewayOutcomes is not created by any definition here, so it must already be bound in the
 * scope.
 */
internal class OutcomesDefinition : Function2<Scope, ParametersHolder, OutcomesWrapper> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): OutcomesWrapper = OutcomesWrapper(scope.get<PushGatewayOutcomes>(PushGatewayOutcomes::class, null, null))
}

/**
 * Needs the PellaDexRepository that PellaDexDefinition creates from PellaDexApiService.
 */
internal class ProviderDefinition : Function2<Scope, ParametersHolder, ProviderWrapper> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ProviderWrapper = ProviderWrapper(scope.get<PellaDexRepository>(PellaDexRepository::class, null, null))
}

/**
 * The mapper, cache, source, store and remote definitions each take one LeaderboardApiService;
 * whether they share a single instance depends on how that service is registered.
 */
internal class LeaderboardMapperDefinition : Function2<Scope, ParametersHolder, LeaderboardMapper> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): LeaderboardMapper = LeaderboardMapper(scope.get<LeaderboardApiService>(LeaderboardApiService::class, null, null))
}

internal class LeaderboardCacheDefinition : Function2<Scope, ParametersHolder, LeaderboardCache> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): LeaderboardCache = LeaderboardCache(scope.get<LeaderboardApiService>(LeaderboardApiService::class, null, null))
}

internal class LeaderboardSourceDefinition : Function2<Scope, ParametersHolder, LeaderboardSource> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): LeaderboardSource = LeaderboardSource(scope.get<LeaderboardApiService>(LeaderboardApiService::class, null, null))
}

internal class LeaderboardStoreDefinition : Function2<Scope, ParametersHolder, LeaderboardStore> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): LeaderboardStore = LeaderboardStore(scope.get<LeaderboardApiService>(LeaderboardApiService::class, null, null))
}

internal class LeaderboardRemoteDefinition : Function2<Scope, ParametersHolder, LeaderboardRemote> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): LeaderboardRemote = LeaderboardRemote(scope.get<LeaderboardApiService>(LeaderboardApiService::class, null, null))
}

/**
 * Produces the same type from the same input as LeaderboardCacheDefinition, so the scope's
 * LeaderboardCache binding depends on which of the two is registered.
 */
internal class LeaderboardLocalDefinition : Function2<Scope, ParametersHolder, LeaderboardCache> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): LeaderboardCache = LeaderboardCache(scope.get<LeaderboardApiService>(LeaderboardApiService::class, null, null))
}

/**
 * The constructor is positional, so the arguments must stay in this order of Scheduler, cache,
 * source, store and remote; the cache is whichever LeaderboardCache the scope resolves to.
 */
internal class CompositeLeaderboardDefinition : Function2<Scope, ParametersHolder, CompositeLeaderboard> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): CompositeLeaderboard = CompositeLeaderboard(
        scope.get<Scheduler>(Scheduler::class, null, null),
        scope.get<LeaderboardCache>(LeaderboardCache::class, null, null),
        scope.get<LeaderboardSource>(LeaderboardSource::class, null, null),
        scope.get<LeaderboardStore>(LeaderboardStore::class, null, null),
        scope.get<LeaderboardRemote>(LeaderboardRemote::class, null, null),
    )
}

/**
 * Last link of the push chain; needs the PushGatewayLeaderUpdate that LeaderUpdateDefinition
 * builds.
 */
internal class LeaderUpdateWrapperDefinition : Function2<Scope, ParametersHolder, LeaderUpdateWrapper> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): LeaderUpdateWrapper = LeaderUpdateWrapper(scope.get<PushGatewayLeaderUpdate>(PushGatewayLeaderUpdate::class, null, null))
}

/**
 * First link of the PellaDex chain; ProviderDefinition depends on the repository created here.
 */
internal class PellaDexDefinition : Function2<Scope, ParametersHolder, PellaDexRepository> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): PellaDexRepository = PellaDexRepository(scope.get<PellaDexApiService>(PellaDexApiService::class, null, null))
}
