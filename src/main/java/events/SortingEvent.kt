package events

/** What a sorting control hands to its owner's event callback (SortingActions kind 2). */
interface SortingEvent
