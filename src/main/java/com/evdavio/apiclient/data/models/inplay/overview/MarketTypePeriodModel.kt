package com.evdavio.apiclient.data.models.inplay.overview

/** A period (half, quarter, set...) an overview market type can be shown for. */
class MarketTypePeriodModel
