package app.auth.validation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.AnalyticsTracker
import feature.thunderbite.domain.AccountManagerUseCase
import feature.thunderbite.domain.ThunderbiteUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ThunderbiteViewModel @Inject constructor(
    refreshGameUseCase: AccountManagerUseCase,
    private val getThunderbiteGameUrlUseCase: ThunderbiteUseCase,
    private val ctaNavigator: AnalyticsTracker,
) : ViewModel() {
    private val mutableUiState = MutableStateFlow(ThunderbiteUiState())
    val uiState: StateFlow<ThunderbiteUiState> = mutableUiState

    private val userDetailsFlow = refreshGameUseCase()

    init {
        // При сигнале обновления перезагружаем игру, если она уже выбрана
        viewModelScope.launch {
            userDetailsFlow.collect {
                if (uiState.value.gameId.isNotBlank()) {
                    loadGame()
                }
            }
        }
    }

}
