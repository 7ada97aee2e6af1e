/*
 * Presents a flow of PushGatewayCountModel as a flow of Int counts: collecting it collects
 * upstream and passes each count through MessageCountMapCollector.
 */
package com.evdavio.feature.inbox.domain.data.api

import com.evdavio.pgate.data.models.PushGatewayCountModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessageCountMapFlow(private val upstream: Flow<PushGatewayCountModel>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(
            MessageCountMapCollector(collector),
        )
    }
}
