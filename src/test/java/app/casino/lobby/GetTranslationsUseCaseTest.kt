/*
 * Fills the server's text table and checks that GetTranslationsUseCase returns the lobby texts
 * keyed by their codes, wrapped in Right.
 */
package app.casino.lobby

import app.di.services.CasinoRepositories
import appserver.AppServer
import com.evdavio.apiclient.data.services.casino.CasinoApiService
import com.evdavio.core.api.retrofit.configureRetrofit
import com.evdavio.feature.casino.domain.models.Translations
import com.evdavio.feature.casino.ui.mvi.category.Right
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit

class GetTranslationsUseCaseTest {

    private val server = AppServer.start()
    private val api = configureRetrofit(Retrofit.Builder().baseUrl(server.baseUrl)).build().create(CasinoApiService::class.java)

    @After
    fun stop() = server.stop()

    @Test
    fun theLobbysTextsComeByKeyCode() {
        server.texts["casino.lobby.search"] = "Search games"
        server.texts["casino.lobby.empty"] = "No games found"
        // A key outside the lobby's set; the expected map leaves it out, so it must not be
        // returned.
        server.texts["account.title"] = "My account"

        // build takes null here, and blockingFirst waits for the first emission of the use case's
        // stream.
        val result = GetTranslationsUseCase(CasinoRepositories(api)).build(null).blockingFirst()
        assertEquals(Right(Translations(mapOf("casino.lobby.search" to "Search games", "casino.lobby.empty" to "No games found"))), result)
    }
}
