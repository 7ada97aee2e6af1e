/*
 * Receives AppsFlyer's attribution callbacks: a successful conversion report replaces
 * attributionTrack's conversion data with a copy, while failures and app-open attribution only
 * reach the app log.
 */
package attribution

import com.appsflyer.AppsFlyerConversionListener
import com.evdavio.core.analytics.trackingtools.attribution.AttributionTrack
import logging.AppLogger

/** Keeps the conversion data that AppsFlyer reports for this install on [attributionTrack]. */
class AttributionConversionListener(private val attributionTrack: AttributionTrack) : AppsFlyerConversionListener {

    override fun onConversionDataSuccess(data: MutableMap<String, Any?>?) {
        // A null report stores an empty map, so this line never stores null.
        attributionTrack.conversionData = data?.toMap().orEmpty()
    }

    override fun onConversionDataFail(error: String?) {
        AppLogger.logError("AppsFlyer conversion data failed: $error")
    }

    override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
        AppLogger.log("AppsFlyer app-open attribution: $data")
    }

    override fun onAttributionFailure(error: String?) {
        AppLogger.logError("AppsFlyer attribution failed: $error")
    }
}
