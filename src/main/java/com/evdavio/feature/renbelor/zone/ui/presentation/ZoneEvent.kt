package com.evdavio.feature.renbelor.zone.ui.presentation

/** What the zone's how-to-play panel tells its screen. */
sealed interface ZoneEvent {
    /** The panel's learn-more button: the player asks about the game. */
    data object LearnAboutThisGame : ZoneEvent
}
