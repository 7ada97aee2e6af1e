package tracking

/** The casino's analytics binding (branch 1 of its factory). */
class AnalyticsDispatcher
