package app.di2

import okhttp3.Interceptor
import okhttp3.Response

/** The OkHttp interceptor made with [networkConfig]; it passes each request on. */
class NetworkInterceptor(val networkConfig: Any) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
