package feedback

import navigation.FeedbackNavigation

/** The in-app feedback's handler, over its [navigation]; nothing calls it yet. */
class FeedbackHandler(val navigation: FeedbackNavigation)
