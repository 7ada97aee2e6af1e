package com.evdavio.feature.splash.domain.service

/** The REST API's ambassador service, made by Retrofit. */
interface AmbassadorService
