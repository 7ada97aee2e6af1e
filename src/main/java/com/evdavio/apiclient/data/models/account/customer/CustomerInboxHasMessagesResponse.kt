package com.evdavio.apiclient.data.models.account.customer

import com.evdavio.core.api.models.StatusBaseModel

/** Whether the customer has unread inbox messages. */
class CustomerInboxHasMessagesResponse(val result: Result = Result()) : StatusBaseModel() {
    class Result(val hasUnreadMessage: Boolean = false)
}
