package com.evdavio.apiclient.data.services.referafriend

/**
 * Retrofit service of the app's REST API. No file calls one of its endpoints yet; it is built by
 * the app's DI and handed to the repositories that hold it.
 */
interface RafApiService
