package com.evdavio.apiclient.data.models.account.stepwizard

import com.evdavio.core.api.models.StatusBaseModel

/**
 * The answer to a registration-data request.
 */
class RegistrationDataStatusModel(val result: RegistrationDataModel? = null) : StatusBaseModel()
