package com.evdavio.core.api

import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.api.retrofit.buildRetrofit
import com.evdavio.core.api.retrofit.defaultBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/** The app's shared connections to its server, made on first use from [Config]. */
object API {

    val okHttpClient: OkHttpClient by lazy { OkHttpClient() }

    private var built: Pair<String, Retrofit>? = null

    /** Made anew only when the base-URL setting has changed since the last one (a test's new server). */
    val retrofit: Retrofit
        @Synchronized get() = Config.apiBaseUri.toString().let { url ->
            built?.takeIf { it.first == url }?.second
                ?: buildRetrofit(okHttpClient, url, defaultBuilder).also { built = url to it }
        }

    val pushGatewayService: WebSocketService by lazy {
        WebSocketService(okHttpClient, Config.pushGatewayUri.toString())
    }
}
