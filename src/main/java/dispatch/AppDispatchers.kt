package dispatch

/** The coroutine dispatchers the app's use cases run on, as the flow-id generator takes them. */
class AppDispatchers
