/*
 * Wraps a collector of inbox message items so it can receive push messages, forwarding each push's
 * message.
 */
package com.evdavio.feature.inbox.domain.data.api

import com.evdavio.apiclient.data.models.account.customerinbox.CustomerInboxMessageItemModel
import com.evdavio.feature.inbox.domain.data.models.pushgateway.PushCustomerInboxMessageModel
import kotlinx.coroutines.flow.FlowCollector

class NewMessageMapCollector(private val downstream: FlowCollector<CustomerInboxMessageItemModel>) : FlowCollector<PushCustomerInboxMessageModel> {
    override suspend fun emit(value: PushCustomerInboxMessageModel) {
        // Push values whose message is null are dropped without emitting anything.
        value.message?.let { downstream.emit(it) }
    }
}
