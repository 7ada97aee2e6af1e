package app.pelladex.ui

/** One sport selection of an event row, as the bet-builder selection screen lists them. */
class EventItemSportSelection
