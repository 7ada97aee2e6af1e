package navigation

/** The call-to-action navigator under the name the bottom bar's view model takes it by. */
typealias AnalyticsTracker = app.navigation.AnalyticsTracker
