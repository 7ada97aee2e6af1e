package com.evdavio.core.api

import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.api.retrofit.buildRetrofit
import com.evdavio.core.api.retrofit.defaultBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/** The app's shared connections to its server, made on first use from [Config]. */
object API {

    val okHttpClient: OkHttpClient by lazy { OkHttpClient() }

    val retrofit: Retrofit by lazy { buildRetrofit(okHttpClient, Config.apiBaseUri.toString(), defaultBuilder) }

    val pushGatewayService: WebSocketService by lazy {
        WebSocketService(okHttpClient, Config.pushGatewayUri.toString())
    }
}
