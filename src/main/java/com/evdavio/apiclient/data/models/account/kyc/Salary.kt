package com.evdavio.apiclient.data.models.account.kyc

/** A salary band. */
class Salary(
    val id: Long = 0,
    val startingSalary: Long? = null,
    val endingSalary: Long? = null,
)
