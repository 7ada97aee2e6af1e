package com.evdavio.apiclient.data.models.inplay.overview

/** An outcome of an in-play overview market, with its price as a decimal. */
class MarketOutcomeModel(val decimalPrice: Double? = null)
