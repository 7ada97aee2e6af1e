package com.evdavio.raf.v2.data.model

/**
 * How the list of referred friends is ordered; the sorting dialog offers every entry.
 */
enum class SortingMethod {
    REGISTRATION_DATE,
    NAME,
    STATUS,
}
