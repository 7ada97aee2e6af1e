package com.evdavio.feature.jalvedor.ui.fragments

import app.analytics.AnalyticsTracker

/** The "bets placed" sheet's state: whether analytics are on, and the tracker that reports to them. */
class PlacedBetsViewModel(val isTrackingEnabled: Boolean, val analytics: AnalyticsTracker)
