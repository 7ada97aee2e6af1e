/* Stand-in (see GetAppsReferrerClient.kt): the callbacks of a GetApps referrer connection. */
package com.miui.referrer.api

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)

    fun onGetAppsServiceDisconnected()
}
