package velderio

import app.di4.Provider2
import com.evdavio.commons.domain.state.AppState
import com.evdavio.feature.flags.FeatureFlag

/**
 * The sports (velderio) feature's component: the bindings it takes from the app's core, which its
 * scoreboard and feature-flag collaborators are built from.
 */
interface VelderioComponent {
    /** The running app's state. */
    class AppStateProvider(private val appState: AppState) : Provider2<AppState> {
        override fun get(): AppState = appState
    }

    /** The app's feature flags. */
    class FeatureFlagProvider : Provider2<FeatureFlag> {
        override fun get(): FeatureFlag = FeatureFlag.getInstance()
    }
}
