package com.evdavio.pgate.data.models.inplay

/** An in-play event's market summary as the push gateway sends it, stamped with its [timestamp]. */
class PushGatewayEventMarketSummaryItemModel(val timestamp: Long)
