package analytics

/** The call-to-action navigator under the name the casino's game launcher and its DI take it by. */
typealias AnalyticsTracker = app.navigation.AnalyticsTracker
