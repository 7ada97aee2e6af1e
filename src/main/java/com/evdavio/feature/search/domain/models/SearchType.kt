package com.evdavio.feature.search.domain.models

/** Which section a search looks in. */
enum class SearchType { CASINO, VELDERIO }
