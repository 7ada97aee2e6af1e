/*
 * Runs the bet placement coroutine. On first entry it builds single and multiple bet requests and
 * tracking from the params, sends them through placeBet, and returns the Response, or
 * COROUTINE_SUSPENDED if placeBet suspends. On resumption the label is 1, and the response is
 * taken from the result. Inside the try, IllegalStateException becomes PlaceBetException, and
 * socket, timeout and unknown-host failures become PlaceBetTimeoutException carrying
 * params.tracking.
 */
package app.jalvedor

import com.evdavio.apiclient.data.models.jalvedor.placebets.PlaceBetsRequestModel
import com.evdavio.apiclient.data.models.jalvedor.placebets.PlaceBetsResponseModel
import com.evdavio.feature.jalvedor.domain.data.models.hasStake
import com.evdavio.feature.jalvedor.domain.usecases.PlaceBetException
import com.evdavio.feature.jalvedor.domain.usecases.PlaceBetTimeoutException
import coroutine.SuspendBlock
import logging.Logger
import retrofit2.Response
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/* compiled from: PlaceBetUseCase.kt */
@Suppress("UNCHECKED_CAST")
class PlaceBetContinuation(
    @JvmField val useCase: PlaceBetUseCase,
    @JvmField val params: PlaceBetUseCase.PlaceBetParams,
    completion: Continuation<in PlaceBetContinuation>?
) : SuspendBlock(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Is 0 before placeBet is called and 1 afterwards; any other value makes invokeSuspend throw.
     */
    @JvmField
    var label: Int = 0

    /**
     * Ignores value and returns a new instance with the same useCase and params, starting at label
     * 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PlaceBetContinuation(useCase, params, completion as Continuation<in PlaceBetContinuation>)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Continuation<*>) as PlaceBetContinuation).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val useCase = this.useCase
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        val params = this.params
        // This check and the getOrThrow below sit outside the try, so their exceptions reach the
        // caller unconverted.
        if (label != 0 && label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (label == 0) {
            result.getOrThrow()
        }
        try {
            val response: Any?
            if (label == 1) {
                // Resumed after placeBet suspended; the result holds its response.
                response = result.getOrThrow()
            } else {
                val singles = params.singles
                val multiples = params.multiples
                // Singles are built knowing whether any multiple has a stake. Multiples are built
                // only when one has a stake; otherwise an empty list is sent.
                val hasStakedMultiple = multiples.any { it.hasStake() }
                val singleRequests = PlaceBetUseCase.buildSingles(useCase, singles, hasStakedMultiple, params.placeBetRequestSource)
                val jalvedorId = params.jalvedorId.toString()
                val multipleRequests = if (multiples.any { it.hasStake() }) {
                    PlaceBetUseCase.buildMultiples(useCase, multiples)
                } else {
                    emptyList()
                }
                // The tracking combines each single request's originOfBet with params.tracking.
                val tracking = TrackingBuilder.buildTracking(singleRequests.map { it.originOfBet }, params.tracking)
                val request = PlaceBetsRequestModel(jalvedorId, singleRequests, multipleRequests, tracking)
                // Label is set to 1 before placeBet is called, so a resumption after suspension
                // takes the label 1 branch instead of rebuilding the request.
                this.label = 1
                response = PlaceBetUseCase.placeBet(useCase, request, this)
                if (response === suspended) {
                    return suspended
                }
            }
            // A non-Response result raises ClassCastException, which none of the handlers below
            // catch.
            return response as Response<*>
        } catch (e: IllegalStateException) {
            Logger.tree.d("Place bet cancel, " + e.message)
            throw PlaceBetException(PlaceBetsResponseModel(), params.tracking)
        } catch (e: SocketException) {
            Logger.tree.d("Place bet failed, " + e.message)
            throw PlaceBetTimeoutException(params.tracking)
        } catch (e: SocketTimeoutException) {
            Logger.tree.d("Place bet timeout, " + e.message)
            throw PlaceBetTimeoutException(params.tracking)
        } catch (e: UnknownHostException) {
            Logger.tree.d("Place bet error connecting to host, " + e.message)
            throw PlaceBetTimeoutException(params.tracking)
        }
    }
}
