package common

/** Where a page's request stands, for its view's setState. */
sealed interface PageState

/** The page's data came (or failed to come): the page leaves its loading state. */
data object PageLoaded : PageState

/** The page's submit is answered: its progress ends. */
data object SubmitFinished : PageState
