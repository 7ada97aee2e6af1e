package com.evdavio.apiclient.data.models.account.details

/** The customer's e-mail address and its verification state. */
class EmailDetailsModel(
    val value: String? = null,
    val isVerified: Boolean = false,
    val isPending: Boolean = false,
)
