package com.evdavio.pgate.data.services

import app.account.presenters.ActionHandler
import com.evdavio.core.api.push.WebSocketData
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.pgate.data.models.PushGatewayTimeoutModel
import com.evdavio.pgate.data.models.TimeoutStatus
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import org.json.JSONObject
import rxdisposable.SubscriptionHandle
import timber.log.Timber

/**
 * Register to timeout updates for a given user.
 */
class PushGatewayTimeoutService(private val webSocketService: WebSocketService) {

    /**
     * Retrieve the timeout updates using push-gateway web-socket.
     *
     * @param userNumber   the user number.
     */
    fun get(
        userNumber: String
    ): Observable<Notification<PushGatewayTimeoutModel>> = when {
        // An empty userNumber emits one error Notification as a normal item, then completes; no
        // socket subscription is made.
        userNumber.isEmpty() -> Observable.just(
            Notification.createOnError<PushGatewayTimeoutModel>(IllegalArgumentException("userNumber cannot be empty"))
        )
        else -> timeoutUpdatesOf(userNumber)
    }

    private fun timeoutUpdatesOf(userNumber: String): Observable<Notification<PushGatewayTimeoutModel>> {
        val publishSubject = PublishSubject.create<Any>()
        val topic = "/user/$userNumber/time-out"

        // Subscribe
        val subscription = webSocketService.subscribe(topic) {
            publishSubject.onNext(it)
        }

        // Failures arrive as Notification items rather than stream errors, but after the first
        // failure the stream completes.
        return publishSubject
            .map { extractJsonData(it) }
            .doOnNext(ActionHandler(topic, 5)::invoke)
            .map { it.parseModel() }
            .doOnSubscribe { logTimeoutSubscribed(topic) }
            .doOnDispose { subscription.dispose() }
            .doOnError { Timber.e(it) }
            .onErrorReturn { errorResult(it) }
            .doOnTerminate { subscription.dispose() }
    }

    /*
        Helper functions.
     */

    companion object {
        /** The JSON payload of one socket message. */
        fun extractJsonData(message: Any?): JSONObject = (message as WebSocketData).data as JSONObject

        /**
         * One time-out update as a stream item; a missing key throws JSONException, and a status
         * that is not an exact TimeoutStatus constant name throws IllegalArgumentException.
         */
        @JvmStatic
        fun parseTimeout(json: JSONObject): Notification<PushGatewayTimeoutModel> =
            Notification.createOnNext(
                PushGatewayTimeoutModel(
                    expirationDate = json.getLong("expirationDate"),
                    status = TimeoutStatus.valueOf(json.getString("status")),
                    periodId = json.getLong("periodId")
                )
            )

        /** A stream failure as an error item, so subscribers get it as a value rather than an error. */
        @JvmStatic
        fun handleError(error: Throwable): Notification<PushGatewayTimeoutModel> = Notification.createOnError(error)

        /** Hands one stream value to the step that consumes it (the form the service's stream callbacks take). */
        @JvmStatic
        fun handleTimeout(value: Any?, consumer: Function1<Any?, Any?>) {
            consumer(value)
        }

        /** Logs one time-out update of [topic]. */
        @JvmStatic
        fun logTimeoutUpdate(
            topic: String,
            res: JSONObject
        ) {
            Timber.i("$topic: $res")
        }

        /** The time-out stream of [topic] got a subscriber. */
        @JvmStatic
        fun onSubscribe(topic: String, subscription: SubscriptionHandle) {
            Timber.i("$topic: subscribed")
        }
    }

    fun getWebSocketService(): WebSocketService {
        return webSocketService
    }

    private fun logTimeoutSubscribed(subscriptionPattern: String) {
        Timber.i("$subscriptionPattern: subscribed")
    }


    private fun errorResult(it: Throwable): Notification<PushGatewayTimeoutModel> {
        return Notification.createOnError(it)
    }

    private fun JSONObject.parseModel(): Notification<PushGatewayTimeoutModel> = parseTimeout(this)
}
