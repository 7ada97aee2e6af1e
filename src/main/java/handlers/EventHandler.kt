package handlers

/** The handler of the app's bus events that the component module binds. */
class EventHandler
