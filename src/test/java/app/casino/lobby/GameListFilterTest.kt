/*
 * Runs GameListFilter.filterGames against an in-process server holding favourite game ids. The
 * input is three games, where game 2 is from studio 172 and the others are from studio 3. The test
 * checks studio filtering, where favourites come from, and that the studio 172 game appears only
 * with the bingo-games flag on.
 */
package app.casino.lobby

import app.di.services.CasinoRepository
import appserver.AppServer
import com.evdavio.apiclient.data.services.casino.CasinoApiService
import com.evdavio.core.api.retrofit.configureRetrofit
import com.evdavio.feature.casino.domain.models.Game
import com.evdavio.feature.casino.domain.models.Studio
import com.evdavio.feature.flags.FeatureFlag
import favouritegamesdata.FavouriteGamesRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit

class GameListFilterTest {

    private val server = AppServer.start()
    private val api = configureRetrofit(Retrofit.Builder().baseUrl(server.baseUrl)).build().create(CasinoApiService::class.java)

    @After
    fun stop() = server.stop()

    /**
     * Each call builds a new filter with its own flag map, so one test can compare the flag off
     * and on.
     */
    private fun filter(flags: Map<String, Boolean> = emptyMap()) =
        GameListFilter(CasinoRepository(), GetFavouriteGamesUseCase(FavouriteGamesRepository(api)), FeatureFlag(flags))

    private fun games() = arrayListOf(Game(1, Studio(3)), Game(2, Studio(172)), Game(3, Studio(3)))

    @Test
    fun aStudiosGamesAreMarkedFromTheServersFavouritesAndBingoGamesStayHiddenUnlessSwitchedOn() = runBlocking {
        server.favouriteGames.addAll(listOf(3L, 9L))

        // Studio 3 with the third argument true: favourites come from the server as 3 and 9, so
        // game 3 is marked and game 1 is not, even though the last argument lists 1.
        val filtered = filter().filterGames(games(), 3, true, listOf(1L))
        assertEquals(listOf(3L, 9L), filtered.favourites)
        assertEquals(listOf(Game(1, Studio(3), false), Game(3, Studio(3), true)), filtered.games)

        // No studio and the flag off: both studio 3 games stay and game 2 is dropped.
        assertEquals(listOf(1L, 3L), filter().filterGames(games(), null, false, null).games.map { it.id })
        // With the flag on all three games remain, and with the third argument false the passed
        // list marks game 2 as the only favourite.
        val all = filter(mapOf("AD_10611_SHOW_PRAGMATIC_BINGO_GAMES" to true)).filterGames(games(), null, false, listOf(2L))
        assertEquals(listOf(false, true, false), all.games.map { it.isFavourite })
    }
}
