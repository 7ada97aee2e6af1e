package com.evdavio.apiclient.data.models.account.kyc

/** An occupation the customer may pick. */
class Occupation(
    val id: Int = 0,
    val description: String? = null,
)
