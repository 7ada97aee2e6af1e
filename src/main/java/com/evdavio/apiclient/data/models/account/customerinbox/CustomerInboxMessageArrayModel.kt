package com.evdavio.apiclient.data.models.account.customerinbox

/** The server's answer to an inbox list request: [result]'s messages, newest first. */
class CustomerInboxMessageArrayModel(var result: Result? = null) {
    class Result(var messages: List<CustomerInboxMessageItemModel>? = null)
}
