package com.evdavio.feature.renbelor.zone.ui.presentation.events

/** What the zone screen's buttons send: go on into the zone, or back out of it. */
sealed interface ZoneEvents {
    data object Continue : ZoneEvents
    data object Back : ZoneEvents
}
