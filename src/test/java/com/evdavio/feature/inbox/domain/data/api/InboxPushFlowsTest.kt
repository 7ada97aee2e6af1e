/*
 * Checks the two mappers over push-gateway flows. A count push becomes its number, and a message
 * push becomes the message item it carries. Pushes that carry no message are dropped rather than
 * emitted.
 */
package com.evdavio.feature.inbox.domain.data.api

import com.evdavio.apiclient.data.models.account.customerinbox.CustomerInboxMessageItemModel
import com.evdavio.feature.inbox.domain.data.models.pushgateway.PushCustomerInboxMessageModel
import com.evdavio.pgate.data.models.PushGatewayCountModel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class InboxPushFlowsTest {

    @Test
    fun pushedCountsGiveTheirCountAndPushedMessagesTheirMessageSkippingEmptyOnes() = runBlocking {
        // A count model built with no argument comes out as 0, so a pushed count of zero is still
        // emitted, unlike an empty message push.
        assertEquals(listOf(3, 0), MessageCountMapFlow(flowOf(PushGatewayCountModel(3), PushGatewayCountModel())).toList())

        val first = CustomerInboxMessageItemModel(id = "m1")
        val second = CustomerInboxMessageItemModel(id = "m2")
        // The middle push carries no message, so the output holds two items in the order they were
        // pushed.
        val pushed = flowOf(PushCustomerInboxMessageModel(first), PushCustomerInboxMessageModel(), PushCustomerInboxMessageModel(second))
        assertEquals(listOf(first, second), NewMessageMapFlow(pushed).toList())
    }
}
