package app.events

/** A list item was tapped. */
class ItemClickEvent
