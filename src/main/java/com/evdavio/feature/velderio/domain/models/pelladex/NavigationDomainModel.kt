package com.evdavio.feature.velderio.domain.models.pelladex

/**
 * Where the bet builder fetches prices and creates outcomes, how long it waits between price
 * requests ([priceLowPassFilter], ms) and before creating an outcome ([outcomeCreationDelay], ms).
 */
data class NavigationDomainModel(
    val priceUrl: String,
    val outcomeUrl: String,
    val priceLowPassFilter: Long,
    val outcomeCreationDelay: Long,
)
