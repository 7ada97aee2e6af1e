package app.jalvedor

import com.evdavio.apiclient.data.models.jalvedor.placebets.PlaceBetsRequestModel
import com.evdavio.apiclient.data.services.jalvedor.JalvedorApiServices
import com.evdavio.feature.jalvedor.domain.data.models.MultipleBet
import com.evdavio.feature.jalvedor.domain.data.models.SingleBet
import com.evdavio.feature.jalvedor.domain.data.models.hasStake
import retrofit2.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Places the betslip's bets: the singles and the staked multiples go to the server with where they
 * were picked ([PlaceBetContinuation] builds the request and maps the failures).
 */
class PlaceBetUseCase(private val service: JalvedorApiServices) {

    /** One placement: the betslip's id and bets, where the request comes from, and whether tracking is on. */
    class PlaceBetParams(
        val jalvedorId: Long,
        val singles: List<SingleBet>,
        val multiples: List<MultipleBet>,
        val placeBetRequestSource: String,
        val tracking: Boolean,
    )

    /** A single as the request carries it. */
    class SingleBetRequest(val outcomeId: Long, val stake: Double, val eachWay: Boolean, val price: Double, val originOfBet: String)

    /** A multiple as the request carries it, by its type key. */
    class MultipleBetRequest(val type: String, val stake: Double, val eachWay: Boolean)

    /** Places the bets; the server's answer, or [PlaceBetException]/[PlaceBetTimeoutException]. */
    suspend fun placeBet(params: PlaceBetParams): Response<*> =
        suspendCoroutineUninterceptedOrReturn { PlaceBetContinuation(this, params, null).invoke(null, it) }

    companion object {
        /** The staked singles; with a staked multiple, every single goes, as the multiple's legs. */
        @JvmStatic
        fun buildSingles(useCase: PlaceBetUseCase, singles: List<SingleBet>, hasStakedMultiple: Boolean, source: String) =
            singles.filter { hasStakedMultiple || it.hasStake() }
                .map { SingleBetRequest(it.outcome.id, it.stake, it.eachWay, it.outcome.price.decimalValue, source) }

        @JvmStatic
        fun buildMultiples(useCase: PlaceBetUseCase, multiples: List<MultipleBet>) =
            multiples.filter { it.hasStake() }.map { MultipleBetRequest(it.key, it.stake, it.eachWay) }

        /** Posts [request]; suspends [continuation] until the server answers. */
        @JvmStatic
        fun placeBet(useCase: PlaceBetUseCase, request: PlaceBetsRequestModel, continuation: Continuation<Any?>): Any? =
            suspend { useCase.service.placeBets(request) }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
