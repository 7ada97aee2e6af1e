package app.eventinfo

/** The event a scoreboard shows, as the event-level screen hands it to the scoreboard presenters. */
class EventInfoDto(val periodDescription: String)
