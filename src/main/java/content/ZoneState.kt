package content

/** The crack-the-code zone screen's state. */
class ZoneState
