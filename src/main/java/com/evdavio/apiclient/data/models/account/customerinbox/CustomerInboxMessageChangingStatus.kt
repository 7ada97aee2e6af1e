package com.evdavio.apiclient.data.models.account.customerinbox

/** The body of an inbox status change: [status] for each message in [ids]. */
class CustomerInboxMessageChangingStatus(
    val status: CustomerInboxMessageItemStatus,
    val ids: List<String?>,
)
