package com.evdavio.apiclient.data.models.account.kyc

import com.evdavio.core.api.models.StatusBaseModel

/** The answer to an occupation-and-salary request. */
class OccupationAndSalaryStatusModel(val payload: OccupationAndSalary? = null) : StatusBaseModel()
