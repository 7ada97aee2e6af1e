package feedback

/**
 * Where in-app feedback goes; set at start.
 */
object FeedbackSettings {
    var feedbackUrl: String = ""
}
