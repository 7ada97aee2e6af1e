package com.evdavio.apiclient.data.constants

/**
 * Which in-play overview a market-type, period or extra request is for: the live one or its upcoming
 * events (the bet origins "InPlayOverview" and "InPlayOverviewUpcoming" that TrackingBuilder reads).
 * No file names the values: these names are a reading.
 */
enum class OverviewMode { IN_PLAY, UPCOMING }
