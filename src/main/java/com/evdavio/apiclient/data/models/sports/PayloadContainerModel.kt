package com.evdavio.apiclient.data.models.sports

import com.evdavio.apiclient.data.models.common.OutcomeBaseModel

/** An item of a sports home component's payload, with its [outcomes]. */
open class PayloadContainerModel(var outcomes: List<OutcomeBaseModel>? = null)
