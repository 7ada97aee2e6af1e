/*
 * Runs LobbyGamesFromUrlUseCase against an in-process server holding three casino games. It checks
 * that a category URL yields only that category's games, together with a matching total. The use
 * case gets a test input mapper, the real output mapper and status verifier, and trampoline
 * schedulers.
 */
package app.casino.lobby

import app.di.services.CasinoRepositories
import appserver.AppServer
import com.evdavio.apiclient.data.models.casino.GetGamesFromUrlInputModel
import com.evdavio.apiclient.data.services.casino.CasinoApiService
import com.evdavio.core.api.retrofit.configureRetrofit
import com.evdavio.feature.casino.domain.models.GetGamesFromUrlInput
import com.evdavio.feature.casino.domain.models.SoughtGames
import io.reactivex.schedulers.Schedulers
import mappers.GamesOutputMapper
import mappers.InputMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import verification.StatusVerifier

class LobbyGamesFromUrlUseCaseTest {

    private val server = AppServer.start()
    private val api = configureRetrofit(Retrofit.Builder().baseUrl(server.baseUrl)).build().create(CasinoApiService::class.java)

    @After
    fun stop() = server.stop()

    @Test
    fun theGamesComeFromTheLinksUrl() {
        server.casinoGames += AppServer.CasinoGame(1, 10, "Reels", listOf("slots"))
        server.casinoGames += AppServer.CasinoGame(2, 10, "Roulette", listOf("live"))
        server.casinoGames += AppServer.CasinoGame(3, 11, "Fruits", listOf("slots"))
        // Passes only the URL through to the request model.
        val toModel = object : InputMapper<GetGamesFromUrlInput, GetGamesFromUrlInputModel> {
            override fun process(input: GetGamesFromUrlInput) = GetGamesFromUrlInputModel(input.url)
        }
        // Trampoline schedulers run the work on the calling thread, so blockingGet returns without
        // waiting on other threads.
        val useCase = LobbyGamesFromUrlUseCase(CasinoRepositories(api), toModel, GamesOutputMapper(), StatusVerifier(),
            Schedulers.trampoline(), Schedulers.trampoline())

        // The URL is absolute, built from the server's base URL; the cast throws if the use case
        // returns anything other than SoughtGames.
        val found = useCase.execute(GetGamesFromUrlInput("${server.baseUrl}casino/categories/slots/games")).blockingGet() as SoughtGames

        // Games 1 and 3 are the slots games, from studios 10 and 11, so the studio does not limit
        // the result; the live roulette game is left out, giving a total of 2.
        assertEquals(listOf(1L, 3L), found.games.map { it.id })
        assertEquals(2, found.totalCount)
    }
}
