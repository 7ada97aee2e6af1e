package com.evdavio.apiclient.data.models.account.kyc

/** Whether the customer is a politically exposed person. */
class OccupationAndSalaryEmployerPep(
    val title: String? = null,
    val value: Boolean? = null,
)
