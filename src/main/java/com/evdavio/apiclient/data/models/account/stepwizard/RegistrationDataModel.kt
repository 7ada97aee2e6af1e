package com.evdavio.apiclient.data.models.account.stepwizard

/**
 * What the server holds for a registration in progress: the terms version the customer accepts.
 */
class RegistrationDataModel(val termsConditionsVersion: String? = null)
