package values

/** The value store binding (branch 3 of the providers' service factory). */
class ValueStore
