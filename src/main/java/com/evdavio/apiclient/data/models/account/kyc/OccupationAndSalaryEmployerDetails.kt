package com.evdavio.apiclient.data.models.account.kyc

/** The employer part of the occupation form. */
class OccupationAndSalaryEmployerDetails(
    val title: String? = null,
    val name: OccupationAndSalaryEmployerField = OccupationAndSalaryEmployerField(),
    val phone: OccupationAndSalaryEmployerField = OccupationAndSalaryEmployerField(),
    val address: OccupationAndSalaryEmployerField = OccupationAndSalaryEmployerField(),
    val pep: OccupationAndSalaryEmployerPep = OccupationAndSalaryEmployerPep(),
    val visible: Boolean = false,
    val compulsory: Boolean = false,
)
