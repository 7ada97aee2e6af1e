/*
 * Builds an isolated Koin application from ServiceModule plus a host module. It checks that each
 * leaderboard chain resolves and which objects are shared. Because koinApplication does not start
 * global Koin, nothing needs stopping afterwards.
 */
package app.leaderboard.di

import com.evdavio.core.api.push.WebSocketService
import com.evdavio.feature.betbuilderfixtures.domain.data.api.PellaDexApiService
import com.evdavio.pgate.data.services.PushGatewayOutcomes
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import leaderboard.CompositeLeaderboard
import leaderboard.LeaderboardSource
import leaderboard.ProviderWrapper
import leaderupdates.LeaderUpdateWrapper
import leaderupdates.OutcomesWrapper
import okhttp3.OkHttpClient
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import pelladex.PellaDexRepository
import retrofit2.Retrofit

class ServiceModuleTest {
    @Test
    fun theLeaderboardModuleBuildsItsChainsAndSharesOneBetBuilderRepository() {
        val client = OkHttpClient()
        // The host module supplies what ServiceModule depends on: a Retrofit, a trampoline
        // Scheduler, a WebSocketService, and PushGatewayOutcomes built over that socket.
        val host = module {
            single { Retrofit.Builder().baseUrl("http://localhost/").client(client).build() }
            single<Scheduler> { Schedulers.trampoline() }
            single { WebSocketService(client, "ws://localhost/push") }
            single { PushGatewayOutcomes(get()) }
        }
        val koin = koinApplication { modules(host, ServiceModule.module) }.koin

        // Each get fails if anything in that chain lacks a definition. Resolving without asserting
        // checks that the whole graph is wired.
        koin.get<CompositeLeaderboard>()
        koin.get<LeaderUpdateWrapper>()
        koin.get<OutcomesWrapper>()
        koin.get<ProviderWrapper>()
        // The bet builder's service comes from the host's Retrofit; its repository is the one single.
        koin.get<PellaDexApiService>()
        assertSame(koin.get<PellaDexRepository>(), koin.get<PellaDexRepository>())
        // LeaderboardSource resolves to a new instance on each get, unlike the bet builder
        // repository above.
        assertNotSame(koin.get<LeaderboardSource>(), koin.get<LeaderboardSource>())
    }
}
