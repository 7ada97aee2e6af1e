package com.evdavio.core.analytics.trackingtools.attribution

import android.content.Context
import com.appsflyer.AppsFlyerLib

/**
 * The app's install attribution (AppsFlyer): the [context] the SDK runs in and the conversion
 * data it reported for this install, empty until it has reported.
 */
class AttributionTrack(val context: Context) {
    @Volatile
    var conversionData: Map<String, Any?> = emptyMap()

    /** Reports a casino game opened, [userId] empty when nobody is signed in (a game played for fun). */
    fun trackGameLaunch(gameId: String, userId: String) {
        AppsFlyerLib.getInstance().logEvent(context, "game_launch", mapOf("game_id" to gameId, "user_id" to userId))
    }
}
