package startupviewmodel

import com.evdavio.commons.domain.state.AppState

/** Makes the startup screen's view model over the app's state. */
class StartupViewModelCreator(val source: AppState)
