package com.evdavio.apiclient.data.models.inplay.eventlevel

import com.evdavio.apiclient.data.models.common.PriceModel

/** An outcome of an event-level market: its [price] (none while suspended) and its title on the bet slip. */
class MarketOutcomeModel(
    val price: PriceModel? = null,
    val jalveDorTitle: String? = null,
)
