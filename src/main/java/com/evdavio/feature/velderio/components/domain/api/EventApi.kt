package com.evdavio.feature.velderio.components.domain.api

/** The sport components' Retrofit service, made from the app's Retrofit by the sports Koin module. */
interface EventApi
