package com.evdavio.feature.casino.domain.models

/** A game's live video stream ticker, republished on each tick. */
class VideoStreamTicker(val gameId: String, val url: String? = null)
