package com.evdavio.feature.footer.domain.api

/**
 * The footer part of the app's REST API. The footer Koin module creates it from the app's
 * Retrofit; no caller in the project calls an endpoint of it yet.
 */
interface FooterApi
