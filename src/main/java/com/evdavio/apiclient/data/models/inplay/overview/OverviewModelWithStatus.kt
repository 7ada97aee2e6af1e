package com.evdavio.apiclient.data.models.inplay.overview

import com.evdavio.core.api.models.StatusBaseModel

/** The answer to an in-play overview request. */
class OverviewModelWithStatus(val result: OverviewResultModel? = null) : StatusBaseModel()
