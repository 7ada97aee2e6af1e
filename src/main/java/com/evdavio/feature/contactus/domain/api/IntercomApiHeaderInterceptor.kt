package com.evdavio.feature.contactus.domain.api

import okhttp3.Interceptor
import okhttp3.Response

/** The application interceptor of the Intercom OkHttp client; it passes each request on. */
class IntercomApiHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
