package com.evdavio.apiclient.data.models.account.kyc

/** A salary band. */
class Salary(
    val id: Int = 0,
    val startingSalary: Double? = null,
    val endingSalary: Double? = null,
)
