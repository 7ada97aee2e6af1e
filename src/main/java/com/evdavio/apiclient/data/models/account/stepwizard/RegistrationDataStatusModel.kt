package com.evdavio.apiclient.data.models.account.stepwizard

/**
 * The answer to a registration-data request.
 */
class RegistrationDataStatusModel(val result: RegistrationDataModel? = null)
