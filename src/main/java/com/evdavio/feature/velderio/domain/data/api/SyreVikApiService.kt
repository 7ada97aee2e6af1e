package com.evdavio.feature.velderio.domain.data.api

/** The lucky dip (SyreVik) widget's Retrofit service. */
interface SyreVikApiService
