package events

/** Something the user did to a listing entry, passed with the entry to the listing's callbacks. */
interface ItemEvent
