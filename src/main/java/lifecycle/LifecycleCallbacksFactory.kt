package lifecycle

import app.jalvedor.RefreshBetsUseCase
import javax.inject.Provider

/** Holds what the app's activity lifecycle callbacks are built from: the bets' refresh use case. */
class LifecycleCallbacksFactory(@JvmField val refreshBetsUseCaseProvider: Provider<RefreshBetsUseCase>)
