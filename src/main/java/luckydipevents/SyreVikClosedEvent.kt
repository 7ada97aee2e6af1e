package luckydipevents

/** Posted on the app's bus when the SyreVik screen closes. */
class SyreVikClosedEvent
