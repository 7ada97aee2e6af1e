/*
 * Runs PlaceBetUseCase against a local AppServer and checks three things: which singles and
 * multiples go out in a placement, how a connection failure surfaces, and how TrackingBuilder
 * folds bet origins into tracking codes. Each test builds its own use case, so a different base
 * URL can be pointed at.
 */
package app.jalvedor

import appserver.AppServer
import com.evdavio.apiclient.data.services.jalvedor.JalvedorApiServices
import com.evdavio.core.api.retrofit.buildRetrofit
import com.evdavio.core.api.retrofit.defaultBuilder
import com.evdavio.feature.jalvedor.domain.data.models.BetOutcome
import com.evdavio.feature.jalvedor.domain.data.models.MultipleBet
import com.evdavio.feature.jalvedor.domain.data.models.OddsPrice
import com.evdavio.feature.jalvedor.domain.data.models.SingleBet
import com.evdavio.feature.jalvedor.domain.usecases.PlaceBetTimeoutException
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class PlaceBetUseCaseTest {

    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    /**
     * Takes the base URL as an argument so the timeout test can aim the same wiring at an address
     * with no server.
     */
    private fun useCase(baseUrl: String) =
        PlaceBetUseCase(buildRetrofit(OkHttpClient(), baseUrl, defaultBuilder).create(JalvedorApiServices::class.java))

    /**
     * Only the first single carries a stake. The second is unstaked, so what gets sent shows
     * whether unstaked singles travel as legs of a multiple.
     */
    private val singles = listOf(
        SingleBet(BetOutcome(7, "Home", OddsPrice(2.0, "1/1")), false).apply { stake = 2.0 },
        SingleBet(BetOutcome(9, "Draw", OddsPrice(3.5, "5/2")), false),
    )

    @Test
    fun aStakedMultipleTakesEverySingleAsItsLegs() = runBlocking {
        val double = MultipleBet("DOUBLE", 7.0, "6/1").apply { stake = 1.0 }
        // The server records placed bets under the first parameter. Using 42 here and 43 below
        // keeps the two placements' records apart in placedBets.
        val response = useCase(server.baseUrl).placeBet(PlaceBetUseCase.PlaceBetParams(42, singles, listOf(double), "TrendingBets", true))
        assertEquals(200, response.code())
        assertEquals(3, server.placedBets["42"]!!.size)

        // Without a staked multiple only the staked single goes.
        useCase(server.baseUrl).placeBet(PlaceBetUseCase.PlaceBetParams(43, singles, listOf(MultipleBet("DOUBLE", 7.0, "6/1")), "x", false))
        assertEquals(1, server.placedBets["43"]!!.size)
    }

    @Test(expected = PlaceBetTimeoutException::class)
    fun anUnreachableServerIsATimeout() {
        // Nothing is expected to listen on port 1 of the loopback address, so the call fails.
        // placeBet surfaces that failure as PlaceBetTimeoutException, which the test's expected
        // clause requires.
        runBlocking { useCase("http://127.0.0.1:1/").placeBet(PlaceBetUseCase.PlaceBetParams(42, singles, emptyList(), "x", false)) }
    }

    @Test
    fun unknownOriginsShareOneTrackingCode() {
        // The asserted set has two members for three origins. TrendingBets keeps a code of its
        // own, while both unrecognised origins collapse into one shared code, and the set removes
        // the duplicate.
        assertEquals(setOf(2, 9999), TrackingBuilder.buildTracking(listOf("TrendingBets", "zzz", "yyy"), true).dimensions.origins)
    }
}
