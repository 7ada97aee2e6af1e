package sportsbookevents

/** The race finder's info row was tapped: its explanation is asked for. */
class InfoRowClickedEvent
