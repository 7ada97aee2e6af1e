package com.evdavio.apiclient.data.models.offers

/**
 * An outcome whose price an offer enhances. [priceCustomPriceFormat] is the price as shown; the
 * push gateway's price updates rewrite it in place.
 */
data class EnhancedOutcome(
    val id: Long = 0,
    val name: String = "",
    var priceCustomPriceFormat: String = "",
)
