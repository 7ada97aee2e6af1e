package com.evdavio.feature.renbelor.zone.domain.api

/**
 * Retrofit service of the crack-the-code zone. No file calls one of its endpoints yet; it is built
 * by the app's DI and handed to the zone's repository.
 */
interface CtcRetrofitService
