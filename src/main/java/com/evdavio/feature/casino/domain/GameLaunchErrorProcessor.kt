package com.evdavio.feature.casino.domain

import analytics.AnalyticsTracker
import logging.AppLogger

/**
 * Takes the failures of a game launch: the server refused the launch or could not be reached. The
 * failure goes to the app's log with the game it belongs to; the game stays closed.
 */
class GameLaunchErrorProcessor(tracker: AnalyticsTracker) {
    fun process(gameId: Long, error: Throwable) {
        AppLogger.log(error, "Casino game $gameId could not be launched")
    }
}
