/*
 * Turns a flow of push inbox messages into a flow of their message items. Each collection starts a
 * new collection of upstream through NewMessageMapCollector, so pushes without a message are
 * skipped.
 */
package com.evdavio.feature.inbox.domain.data.api

import com.evdavio.apiclient.data.models.account.customerinbox.CustomerInboxMessageItemModel
import com.evdavio.feature.inbox.domain.data.models.pushgateway.PushCustomerInboxMessageModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewMessageMapFlow(private val upstream: Flow<PushCustomerInboxMessageModel>) : Flow<CustomerInboxMessageItemModel> {

    override suspend fun collect(collector: FlowCollector<CustomerInboxMessageItemModel>) {
        upstream.collect(
            NewMessageMapCollector(collector),
        )
    }
}
