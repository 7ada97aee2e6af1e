package com.evdavio.apiclient.data.models.account.kyc

/** The customer's occupation and salary band, and whether they must and may give them. */
class OccupationAndSalary(
    val salary: Salary? = null,
    val occupation: Occupation? = null,
    val required: Boolean = false,
    val editable: Boolean = false,
)
