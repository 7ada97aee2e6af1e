package com.evdavio.core.analytics.trackingtools.attribution

import android.content.Context

/**
 * The app's install attribution (AppsFlyer): the [context] the SDK runs in and the conversion
 * data it reported for this install, empty until it has reported.
 */
class AttributionTrack(val context: Context) {
    @Volatile
    var conversionData: Map<String, Any?> = emptyMap()
}
