package app.compose.lambdas

/** The competitions view model's name for the screen's state, [ViewState]. */
typealias CompetitionUiState = ViewState
