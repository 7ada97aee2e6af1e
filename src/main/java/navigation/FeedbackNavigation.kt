package navigation

/** What the feedback handler needs to open the feedback screen: the same as any activity's navigation. */
typealias FeedbackNavigation = ActivityNavigation
