package analytics

/** The betslip's analytics: each event goes to the app's Firebase Analytics under its name. */
object BetslipAnalytics {

    fun logEvent(name: String) = AnalyticsHolder.firebaseAnalytics.logEvent(name, null)
}
