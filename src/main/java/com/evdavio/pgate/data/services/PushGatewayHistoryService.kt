package com.evdavio.pgate.data.services

import com.evdavio.core.api.push.WebSocketData
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.pgate.data.models.PushGatewayHistoryModel
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.rx3.asFlow
import org.json.JSONObject
import timber.log.Timber

/**
 * Listens to file report generation updates of a user.
 */
class PushGatewayHistoryService(private val webSocketService: WebSocketService) {

    fun getWebSocketService(): WebSocketService {
        return webSocketService
    }

    /**
     * An empty userId yields one default model and completes, without opening a socket
     * subscription.
     */
    fun get(userId: String): Flow<PushGatewayHistoryModel> {
        return if (userId.isEmpty()) flowOf(PushGatewayHistoryModel())
        else statusOf(userId)
    }

    private fun statusOf(userId: String): Flow<PushGatewayHistoryModel> {
        val observable: PublishSubject<Any> = PublishSubject.create()
        val subscriptionPattern = "/file-reports/generation/user/$userId"

        // The socket subscription opens when the flow is collected, and is released when the
        // Rx chain completes, fails or is disposed.
        var subscription: Disposable? = null

        // A payload that is not WebSocketData with JSONObject data, or lacks "type" or
        // "reportDownloadUrl", throws. The error is logged, then replaced by one default model,
        // which ends the flow.
        return observable
            .map { json -> (json as WebSocketData).data as JSONObject }
            .map { request -> parseModel(request) }
            .doOnNext { logModel(it) }
            .doOnSubscribe {
                Timber.i("$subscriptionPattern: subscribed")
                subscription = webSocketService.subscribe(subscriptionPattern) {
                    observable.onNext(it)
                }
            }
            .doFinally { subscription?.dispose() }
            .doOnError { Timber.e(it) }
            .onErrorReturn { PushGatewayHistoryModel() }
            .asFlow()
    }

    companion object {
        /** A history update's JSON as its model; a missing "type" or "reportDownloadUrl" throws. */
        fun parseModel(request: JSONObject?): PushGatewayHistoryModel = PushGatewayHistoryModel(
            request!!.getString("type"),
            request.getString("reportDownloadUrl")
        )

        /** The step every history update goes through on its way out: it is logged. */
        fun logModel(it: PushGatewayHistoryModel) {
            Timber.i("push: $it")
        }

        /** Hands [value] to [onNext]; a failure there is logged, not thrown. */
        @JvmStatic
        fun subscribeSafely(value: Any?, onNext: (Any?) -> Unit) {
            try {
                onNext(value)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        /** What a history flow gives in place of an error: the empty model. */
        fun emptyModelOnError(error: Throwable): PushGatewayHistoryModel = PushGatewayHistoryModel()
    }
}
