package app.navigation

/** The call-to-action navigator under the name the casino lobby and the CTA betslip hold it by. */
typealias Navigator = AnalyticsTracker
