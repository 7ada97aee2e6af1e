/*
 * Connects the Thunderbite fragment to ThunderbiteScreen. It collects uiState from
 * thunderbiteViewModel() as Compose state, so each emission recomposes the screen. The callbacks
 * are bound to methods of the instance from viewModelLazy.
 */
package app.auth.validation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.evdavio.feature.thunderbite.ui.ThunderbiteFragment

class ThunderbiteScreenContent(
    private val fragment: ThunderbiteFragment,
) {
    @Composable
    operator fun invoke() {
        val uiState by fragment.thunderbiteViewModel().uiState.collectAsState()

        val viewModel by fragment.viewModelLazy

        ThunderbiteScreen(
            uiState = uiState,
            addToJalvedor = viewModel::addToJalvedor,
            showError = viewModel::showError,
            showLoaded = viewModel::showLoaded,
            showLoading = viewModel::showLoading,
            loadGame = viewModel::loadGame,
            login = viewModel::login,
        )
    }
}
