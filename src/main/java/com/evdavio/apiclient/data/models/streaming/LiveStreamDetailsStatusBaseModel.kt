package com.evdavio.apiclient.data.models.streaming

import com.evdavio.core.api.models.StatusBaseModel

/**
 * The answer to a stream-details request.
 */
class LiveStreamDetailsStatusBaseModel(val stream: LiveStreamDetailsModel? = null) : StatusBaseModel()
