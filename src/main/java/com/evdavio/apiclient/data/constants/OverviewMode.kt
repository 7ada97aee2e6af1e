package com.evdavio.apiclient.data.constants

/**
 * Which in-play overview a market-type, period or extra request is for. No file names a mode.
 */
enum class OverviewMode
