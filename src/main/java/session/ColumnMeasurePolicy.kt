package session

/** The session's configuration, as the update-mobile presenter takes it. */
class ColumnMeasurePolicy
