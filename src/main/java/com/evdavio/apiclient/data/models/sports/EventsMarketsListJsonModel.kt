package com.evdavio.apiclient.data.models.sports

/** The server's list of events with their markets, in [groups]; each group's payload holds its rows. */
class EventsMarketsListJsonModel(val groups: List<Group>? = null) {
    class Group(val payload: Payload = Payload())

    /** A group's rows; [PayloadRowModel]s among them carry the markets. */
    class Payload(val rows: List<Any> = emptyList())
}
