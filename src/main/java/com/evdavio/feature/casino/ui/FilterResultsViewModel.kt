package com.evdavio.feature.casino.ui

import androidx.lifecycle.ViewModel
import app.filters.FilterResultsUiEvent
import app.navigation.Navigator
import app.tags.CasinoTag
import com.evdavio.feature.casino.domain.GameLauncher
import com.evdavio.feature.casino.domain.models.Game
import com.evdavio.feature.casino.domain.models.GetGamesInput
import com.evdavio.feature.casino.domain.models.SoughtGames
import com.evdavio.feature.casino.domain.models.SwitchFavouriteGameData
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx2.await

/**
 * The casino's filter results screen: the games of the selected tags, found through the games search ([getGames],
 * answering [SoughtGames]); a tapped game opens through [navigator] or, when the casino launches games directly,
 * through [gameLauncher].
 */
class FilterResultsViewModel(
    val configProvider: CasinoConfigProvider,
    val navigator: Navigator,
    val gameLauncher: GameLauncher,
    val getGames: (GetGamesInput) -> Single<*>,
    val switchFavourite: (SwitchFavouriteGameData) -> Single<SwitchFavouriteGameData>,
) : ViewModel() {

    data class State(
        val title: String? = null,
        val selectedTags: List<CasinoTag> = emptyList(),
        val filterSheet: FilterSheet = FilterSheet.Closed,
        val games: List<Game> = emptyList(),
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val isLaunchingGame: Boolean = false,
    )

    val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState

    private val disposables = CompositeDisposable()

    /**
     * Loads the games of [tags] (of their names as categories). [showLoading] shows the loading state first;
     * [nextPage] asks for one page more than the games shown.
     */
    fun loadResults(tags: List<CasinoTag>, showLoading: Boolean, nextPage: Boolean) {
        if (showLoading) mutableState.update { it.copy(isLoading = true) }
        val count = if (nextPage) mutableState.value.games.size + GetGamesInput.DEFAULT_COUNT else GetGamesInput.DEFAULT_COUNT
        disposables.add(getGames(GetGamesInput("", count, tags.map { it.name })).subscribe(
            { answer -> mutableState.update { it.copy(games = (answer as SoughtGames).games, isLoading = false, isError = false) } },
            { mutableState.update { it.copy(isLoading = false, isError = true) } },
        ))
    }

    /** Makes game [gameId] one of the player's favourites or no longer one, as [action] says; the shown game follows the server's answer. */
    suspend fun onGameAction(gameId: Long, action: FilterResultsUiEvent.GameAction) {
        val wanted = action == FilterResultsUiEvent.GameAction.ADD_TO_FAVOURITES
        val answer = switchFavourite(SwitchFavouriteGameData(gameId, wanted)).await()
        mutableState.update { s -> s.copy(games = s.games.map { if (it.id == gameId) it.copy(isFavourite = answer.isFavourite) else it }) }
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
