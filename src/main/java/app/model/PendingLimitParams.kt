package app.model

/** Which regulatory limit's pending changes to read: the feature part of its limits API path. */
class PendingLimitParams(override val apiFeature: String) : LimitType
