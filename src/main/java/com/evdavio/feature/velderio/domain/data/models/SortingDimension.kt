package com.evdavio.feature.velderio.domain.data.models

/**
 * What a race's runner list is sorted by: the race-card number or the price.
 */
enum class SortingDimension {
    NUMBER,
    PRICE,
}
