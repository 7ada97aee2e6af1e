package com.evdavio.apiclient.data.models.inplay.eventlevel

import com.evdavio.apiclient.data.models.common.PriceModel

/** An outcome of an event-level market: its [price] (none while suspended), its title on the bet slip and its [id]. */
class MarketOutcomeModel(
    val price: PriceModel? = null,
    val jalveDorTitle: String? = null,
    val id: Long = 0,
)
