/*
 * Adapts a collector of counts to accept PushGatewayCountModel values, forwarding only each
 * value's count downstream.
 */
package com.evdavio.feature.inbox.domain.data.api

import com.evdavio.pgate.data.models.PushGatewayCountModel
import kotlinx.coroutines.flow.FlowCollector

class MessageCountMapCollector(private val downstream: FlowCollector<Int>) : FlowCollector<PushGatewayCountModel> {
    override suspend fun emit(value: PushGatewayCountModel) {
        downstream.emit(value.count)
    }
}
