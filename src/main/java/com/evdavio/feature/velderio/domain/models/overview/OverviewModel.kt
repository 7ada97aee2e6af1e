package com.evdavio.feature.velderio.domain.models.overview

import velderio.overview.models.Event

/** The in-play overview: its competitions in the server's order; none when nothing is live. */
class OverviewModel(val competitions: List<Competition> = emptyList()) {

    /** A competition ([name], of sport [sportName]) and its live events, each with its main market. */
    class Competition(val id: Long, val name: String, val sportName: String, val events: List<Event>)
}
