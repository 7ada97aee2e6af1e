package visibility

/** Whether a view is shown, hidden but keeping its space, or gone. */
enum class VisibilityState { Visible, Hidden, Gone }
