package com.evdavio.apiclient.data.models.inplay.overview

/** A market type an in-play overview can show for an event. */
class MarketTypeModel
