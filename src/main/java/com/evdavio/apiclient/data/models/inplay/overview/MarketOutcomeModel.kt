package com.evdavio.apiclient.data.models.inplay.overview

/** An outcome of an in-play overview market: its id, its price as a decimal and its title on the betslip. */
class MarketOutcomeModel(val id: Long = 0, val decimalPrice: Double? = null, val jalvedorTitle: String? = null)
