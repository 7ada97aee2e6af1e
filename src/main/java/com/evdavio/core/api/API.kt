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

    private var socket: Pair<String, WebSocketService>? = null

    /** Made anew only when the push gateway's URL has changed since the last one (a test's new server). */
    val pushGatewayService: WebSocketService
        @Synchronized get() = Config.pushGatewayUri.toString().let { url ->
            socket?.takeIf { it.first == url }?.second
                ?: WebSocketService(okHttpClient, url).also { socket = url to it }
        }
}
