package com.evdavio.apiclient.data.models.inplay.overview

/**
 * The in-play overview as the server sends it: the competitions with live events, each event with
 * its main market's outcomes; the app maps it to its own overview model.
 */
class OverviewResultModel(val competitions: List<Competition> = emptyList()) {

    /** A competition of a sport ([sportName]) and its live events. */
    class Competition(val id: Long = 0, val name: String = "", val sportName: String = "", val events: List<Event> = emptyList())

    /** A live event: its name, its opponents, its start (epoch ms) and its main market ([marketName], [outcomes]). */
    class Event(
        val id: Long = 0,
        val name: String = "",
        val opponentA: String = "",
        val opponentB: String = "",
        val startTime: Long = 0,
        val marketName: String = "",
        val outcomes: List<MarketOutcomeModel> = emptyList(),
    )
}
