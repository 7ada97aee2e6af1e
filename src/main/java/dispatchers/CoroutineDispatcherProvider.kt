package dispatchers

/** The casino's coroutine-dispatcher binding (branch 5 of its factory). */
class CoroutineDispatcherProvider
