package com.evdavio.apiclient.data.models.streaming

/**
 * Where a stream plays: its url, the provider serving it and the media type.
 */
class LiveStreamDetailsModel(
    val url: String? = null,
    val provider: String? = null,
    val mediaType: String? = null,
)
