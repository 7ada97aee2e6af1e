package com.evdavio.apiclient.data.models.account.customerinbox

/** The state a customer-inbox message is set to. */
enum class CustomerInboxMessageItemStatus { READ, UNREAD }
