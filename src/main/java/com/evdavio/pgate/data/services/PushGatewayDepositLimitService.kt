/*
 * Turns the websocket messages on two per-user topics into flows of deposit-limit confirmations.
 * Each public getter builds its topic from the user id and passes it to getConfirmationByTopic.
 * That method bridges the socket callback into an RxJava subject, maps each JSON payload through
 * toConfirmation and exposes the result as a coroutine Flow. The socket subscription is tied to
 * the life of that stream.
 */
package com.evdavio.pgate.data.services

import app.adapters.CallbackAdapter
import app.pgate.DepositLimitHandler
import com.evdavio.core.api.push.WebSocketData
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.pgate.data.models.PushGatewayDepositLimitConfirmation
import com.evdavio.pgate.data.models.PushGatewayDepositLimitPeriod
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.rx2.asFlow
import org.json.JSONObject
import timber.log.Timber

class PushGatewayDepositLimitService(val webSocketService: WebSocketService) {

    companion object {
        /**
         * Both topic builders append the userId unchanged.
         */
        private fun getNdlAcceptancesTopic(userId: String): String = "/c/ssndl-acceptances/account/" + userId

        private fun getNdlPendingTopic(userId: String): String =  "/c/ssndl-pending/account/" + userId

        /** The confirmation step of a topic's stream (its mapper applied to a socket message), as RxJava's adapter calls it. */
        @JvmStatic
        fun applyMapper(mapper: (Any) -> Any?, message: Any): Any? = mapper(message)

        /** Hands one stream value to the step that takes it, as RxJava's consumer calls it. */
        @JvmStatic
        fun handleDepositLimit(handler: DepositLimitHandler, value: Any?) = handler(value)
    }

    /**
     * An empty userId yields a flow of one default confirmation and opens no socket subscription.
     * Otherwise a PublishSubject carries the messages; it replays nothing, so messages that arrive
     * before the flow is collected are lost.
     */
    private fun getConfirmationByTopic(
        userId: String,
        topic: String,
    ): Flow<PushGatewayDepositLimitConfirmation> {
        if(userId.isEmpty()) {
            return flowOf(PushGatewayDepositLimitConfirmation())
        }
        val subject = PublishSubject.create<Any>()
        val subscription = webSocketService.subscribe(topic, { msg ->
            subject.onNext(msg)
        })
        // Any failure in the chain, such as a message that is not WebSocketData holding a
        // JSONObject, is logged and replaced by one default confirmation, which ends the flow.
        // doFinally disposes the socket subscription on completion, error or cancellation.
        return subject
            .map { (it as WebSocketData).data as JSONObject }
            .doOnNext { Timber.i("$topic: $it") }
            .map(CallbackAdapter(::toConfirmation, 6))
            .cast(PushGatewayDepositLimitConfirmation::class.java)
            .doFinally { subscription.dispose() }
            .doOnError(Timber.Forest::e)
            .onErrorReturn { PushGatewayDepositLimitConfirmation() }
            .asFlow()
    }

    /**
     * A missing pending field reads as false. optDouble gives NaN when amount is absent; NaN, 0
     * and negative values fail the > 0 test and become null, while 25.5 stays 25.5.
     */
    internal fun toConfirmation(json: JSONObject): PushGatewayDepositLimitConfirmation {
        val pending: Boolean = json.optBoolean("pending")
        val amount: Double? = json.optDouble("amount").takeIf { it > 0 }
        val period: PushGatewayDepositLimitPeriod? = json.optJSONObject("period")?.let {
            toPeriod(it)
        }
        return PushGatewayDepositLimitConfirmation(pending, amount, period)
    }

    /**
     * getString throws JSONException when description is missing; inside the stream this turns
     * into the default confirmation.
     */
    private fun toPeriod(json: JSONObject): PushGatewayDepositLimitPeriod =
        PushGatewayDepositLimitPeriod(json.getString("description"))

    fun getNdlAcceptances(userId: String): Flow<PushGatewayDepositLimitConfirmation> {
        return getConfirmationByTopic(userId, getNdlAcceptancesTopic(userId))
    }

    fun getNdlPending(userId: String): Flow<PushGatewayDepositLimitConfirmation> {
        return getConfirmationByTopic(userId, getNdlPendingTopic(userId))
    }
}
