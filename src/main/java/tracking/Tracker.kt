package tracking

/** The competitions hub's analytics tracker, as its view model takes it. */
interface Tracker
