package outcome

import com.evdavio.apiclient.data.models.common.OutcomeBaseModel
import com.evdavio.apiclient.data.services.pelladex.PellaDexService
import com.evdavio.core.api.models.StatusBaseModel
import com.fasterxml.jackson.annotation.JsonProperty
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import request.SingleRequest
import retrofit2.Response

/**
 * Asks the server for the outcome of a bet builder bet: the picked options go to the bet's outcome
 * URL once the creation delay has passed.
 */
class CreateOutcome(private val service: PellaDexService) : SingleRequest<CreateOutcome.Result, OutcomeBaseModel, CreateOutcome.Params>() {

    /** The bet's outcome [url], the picked options in leg order ([selectionIds]) and the wait before asking ([delay], ms). */
    data class Params(val url: String, val selectionIds: List<Long>, val delay: Long)

    /** The server's answer: the created [outcome]. */
    class Result : StatusBaseModel() {
        @JsonProperty("outcome")
        var outcome: OutcomeBaseModel = OutcomeBaseModel()
    }

    override fun createSource(params: Params): Single<Response<Result>> =
        // A timer then the call: delaySubscription disposed its timer from the subscribing thread at times, which
        // interrupted the call already running on the timer's thread (the request failed as "interrupted").
        Single.timer(params.delay, TimeUnit.MILLISECONDS).flatMap { service.createOutcome(params.url, mapOf("selectionIds" to params.selectionIds)) }

    override fun createTransformer(params: Params) = Function<Result, OutcomeBaseModel> { it.outcome }
}
