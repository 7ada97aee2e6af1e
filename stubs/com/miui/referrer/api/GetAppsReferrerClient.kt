/*
 * Stand-in for Xiaomi's GetApps install-referrer client, which no registry serves and which needs
 * the GetApps store on a Xiaomi device. The AppsFlyer SDK links against it; this machine has no
 * such store, so a connection never comes up and no referrer is ever read.
 */
package com.miui.referrer.api

import android.content.Context

class GetAppsReferrerClient private constructor() {

    fun startConnection(listener: GetAppsReferrerStateListener) {
        listener.onGetAppsServiceDisconnected()
    }

    fun isReady(): Boolean = false

    fun getInstallReferrer(): GetAppsReferrerDetails =
        throw IllegalStateException("The GetApps store is not available")

    fun endConnection() {}

    class Builder internal constructor() {
        fun build(): GetAppsReferrerClient = GetAppsReferrerClient()
    }

    companion object {
        fun newBuilder(context: Context): Builder = Builder()
    }
}
