package com.evdavio.apiclient.data.models.inplay.overview

import com.evdavio.core.api.models.StatusBaseModel

/** The answer to an overview periods request: each period's code with its description. */
class PeriodResultModelWithStatus(val result: Map<String, String>? = null) : StatusBaseModel()
