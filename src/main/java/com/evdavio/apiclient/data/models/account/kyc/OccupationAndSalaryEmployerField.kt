package com.evdavio.apiclient.data.models.account.kyc

/** One employer field of the form, with its length bounds and their error texts. */
class OccupationAndSalaryEmployerField(
    val value: String? = null,
    val title: String? = null,
    val min: Int? = null,
    val max: Int? = null,
    val minErrorMessage: String? = null,
    val maxErrorMessage: String? = null,
)
