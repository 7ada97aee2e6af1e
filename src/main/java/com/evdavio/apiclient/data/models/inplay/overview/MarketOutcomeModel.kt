package com.evdavio.apiclient.data.models.inplay.overview

/** An outcome of an in-play overview market, with its price as a decimal and its title on the betslip. */
class MarketOutcomeModel(val decimalPrice: Double? = null, val jalvedorTitle: String? = null)
