package com.evdavio.feature.velderio.ui.presenters.inplay.overview.collaborators.renderable

import com.evdavio.feature.velderio.domain.models.overview.OverviewModel
import competitions.CompetitionHeaderItem

/** The in-play overview's renderer of its events and markets; the widget's renderable collaborator holds one. */
class EventsAndMarketsRenderCollab {

    /**
     * The overview's rows: each competition's header ("sport - competition"), then its events (each
     * with its main market) unless the competition is in [collapsed].
     */
    fun rows(overview: OverviewModel, collapsed: Set<Long>): List<Any> = overview.competitions.flatMap { competition ->
        val expanded = competition.id !in collapsed
        listOf(CompetitionHeaderItem(competition.id, expanded, "${competition.sportName} - ${competition.name}")) +
            if (expanded) competition.events else emptyList()
    }
}
