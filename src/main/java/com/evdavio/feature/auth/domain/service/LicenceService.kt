package com.evdavio.feature.auth.domain.service

/**
 * The licence part of the app's REST API. The Koin module and AppServiceFactory create it from the
 * app's Retrofit; no caller in the project calls an endpoint of it yet.
 */
interface LicenceService
