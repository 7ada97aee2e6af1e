package app.casino.lobby

/** A step over a lobby component's games, called with the value it filters. */
interface ComponentGameFilter : (Any?) -> Any?
