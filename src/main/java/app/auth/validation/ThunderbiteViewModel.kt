/*
 * Holds the Thunderbite screen state and turns page events into state changes or one-off actions.
 * loadGame fetches the game URL for the stored gameId and stores it. Loading stays on until the
 * web page reports its own start, finish or error through showLoading, showLoaded and showError.
 * Betslip and navigation requests go into an unbounded channel for a consumer to receive.
 */
package app.auth.validation

import androidx.lifecycle.ViewModel
import actions.BetslipAction
import actions.NavigationAction
import androidx.lifecycle.viewModelScope
import app.navigation.AnalyticsTracker
import feature.thunderbite.domain.AccountManagerUseCase
import feature.thunderbite.domain.ThunderbiteUseCase
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ThunderbiteViewModel @Inject constructor(
    refreshGameUseCase: AccountManagerUseCase,
    private val getThunderbiteGameUrlUseCase: ThunderbiteUseCase,
    private val ctaNavigator: AnalyticsTracker,
) : ViewModel() {
    internal val mutableUiState = MutableStateFlow(ThunderbiteUiState())
    val uiState: StateFlow<ThunderbiteUiState> = mutableUiState
    /**
     * With unlimited capacity, trySend never fails for lack of space, so actions sent before
     * anyone receives are kept.
     */
    val actions = Channel<NavigationAction>(Channel.UNLIMITED)

    /**
     * Obtained once at construction and collected for the view model's whole lifetime by the
     * coroutine in init.
     */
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

    fun loadGame() {
        viewModelScope.launch {
            // Clearing error first swaps the retry view for the spinner while the request runs.
            mutableUiState.update { it.copy(loading = true, error = false) }
            // Any thrown failure becomes the error state. Success leaves loading true, so the
            // spinner remains until the page itself reports finishing.
            runCatching { getThunderbiteGameUrlUseCase(uiState.value.gameId) }
                .onSuccess { link -> mutableUiState.update { it.copy(thunderbiteLink = link) } }
                .onFailure { mutableUiState.update { it.copy(loading = false, error = true) } }
        }
    }

    /** The game page's outcomes, for the betslip. */
    fun addToJalvedor(outcomeIds: List<Long>) {
        // The ids are copied into a new mutable list before being wrapped in the action.
        actions.trySend(BetslipAction.AddOutcomes(outcomeIds.toMutableList()))
    }

    /** The game page asks for the login. */
    fun login() {
        actions.trySend(NavigationAction.Open(null))
    }

    /**
     * After any of these three runs, loading and error are never both true, which keeps the
     * screen's overlay choice unambiguous.
     */
    fun showLoading() = mutableUiState.update { it.copy(loading = true, error = false) }

    fun showLoaded() = mutableUiState.update { it.copy(loading = false, error = false) }

    fun showError() = mutableUiState.update { it.copy(loading = false, error = true) }
}
