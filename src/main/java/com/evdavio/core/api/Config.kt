package com.evdavio.core.api

import android.net.Uri

/**
 * The app's server settings. The base address comes from the `app.api.baseUrl` system property
 * (the tests and the start point it at the local server); without it, this machine's port 8080.
 * The push gateway's socket is `push-gateway` under the same base, over ws/wss.
 */
object Config {

    val apiBaseUri: Uri
        get() = Uri.parse(System.getProperty("app.api.baseUrl") ?: "http://localhost:8080/")

    val pushGatewayUri: Uri
        get() = apiBaseUri.buildUpon()
            .scheme(if (apiBaseUri.scheme == "https") "wss" else "ws")
            .appendEncodedPath("push-gateway")
            .build()

    val clientData = ClientData(System.getProperty("api.language") ?: "en")

    /** What the app tells the server about itself. */
    class ClientData(val apiLanguage: String)
}
