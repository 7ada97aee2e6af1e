package live

import com.evdavio.commons.domain.state.AppState
import dagger.internal.Factory
import inject.Supplier

/** Makes the live screen's view model over its repository and the app's state. */
class LiveViewModelCreator(val repository: Supplier<Any>, val appState: Factory<AppState>)
