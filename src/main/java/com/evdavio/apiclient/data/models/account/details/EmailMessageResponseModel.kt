package com.evdavio.apiclient.data.models.account.details

/** The server's answer to an e-mail verification request: the message to show the customer. */
class EmailMessageResponseModel(
    val message: String? = null,
)
