package tracking

/** The Tracker that Koin binds, a new one per injection. */
class TrackerImpl : Tracker
