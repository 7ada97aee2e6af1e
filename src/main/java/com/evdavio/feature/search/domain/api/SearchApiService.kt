package com.evdavio.feature.search.domain.api

/** The search API, as Retrofit creates it for the search screens. */
interface SearchApiService
