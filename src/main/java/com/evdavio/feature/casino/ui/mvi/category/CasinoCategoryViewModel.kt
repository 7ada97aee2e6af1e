package com.evdavio.feature.casino.ui.mvi.category

import androidx.lifecycle.ViewModel
import com.evdavio.feature.casino.domain.models.SwitchFavouriteGameData
import io.reactivex.Observable

/** The casino category screen's view model; its actions are processed by [actionProcessorHolder]. */
class CasinoCategoryViewModel(val actionProcessorHolder: CasinoCategoryActionProcessorHolder) : ViewModel() {

    /**
     * The screen's [intents] as the holder's actions, and the holder's results (on the main thread). A
     * [CasinoCategoryIntent.LoadGames] asks for its category's components (the lobby "casino" when it names none)
     * at once and again at each login change ([ActionFunction]), until a later one takes its place; an opened game
     * comes back as a [GameResult]; a favourite is switched on the server.
     */
    fun results(intents: Observable<CasinoCategoryIntent>): Observable<Any> = intents.publish { shared ->
        Observable.merge<Any>(
            shared.ofType(CasinoCategoryIntent.LoadGames::class.java).switchMap { load ->
                ActionFunction(actionProcessorHolder)(CasinoCategoryAction.LoadGamesAction)
                    .map { ComponentsAction(load.categoryId.ifEmpty { "casino" }, title = load.categoryName) }
            },
            shared.ofType(CasinoCategoryIntent.OpenGame::class.java).map { GameAction(it.id) },
            shared.ofType(CasinoCategoryIntent.OpenGameWithTags::class.java).map { GameAction(it.id) },
            shared.ofType(CasinoCategoryIntent.ToggleFavourite::class.java)
                .map { SwitchFavouriteAction(SwitchFavouriteGameData(it.gameId, it.favourite)) },
        )
    }.observeOn(actionProcessorHolder.schedulerProvider.io()).compose(actionProcessorHolder.actionProcessor)
}
