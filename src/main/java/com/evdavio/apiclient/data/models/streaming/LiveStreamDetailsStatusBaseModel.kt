package com.evdavio.apiclient.data.models.streaming

/**
 * The answer to a stream-details request.
 */
class LiveStreamDetailsStatusBaseModel(val stream: LiveStreamDetailsModel? = null)
