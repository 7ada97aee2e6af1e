package com.evdavio.feature.casino.ui.mvi.home

import analytics.AnalyticsHolder
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

/** The casino home screen's analytics: a game tapped on the home page is reported to the app's Firebase Analytics. */
class CasinoHomeTracker {
    fun trackGameClick(id: Int, name: String, category: String, position: Int, source: String) {
        AnalyticsHolder.firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SELECT_ITEM,
            bundleOf(
                FirebaseAnalytics.Param.ITEM_ID to id.toString(),
                FirebaseAnalytics.Param.ITEM_NAME to name,
                FirebaseAnalytics.Param.ITEM_CATEGORY to category,
                FirebaseAnalytics.Param.INDEX to position,
                "source" to source,
            ),
        )
    }
}
