/*
 * Turns category actions into streams. LoadGamesAction subscribes to account state, refreshing the
 * session on subscribe, and re-emits itself each time the account data changes, so the games
 * reload. Any other action passes through once.
 */
package com.evdavio.feature.casino.ui.mvi.category

import io.reactivex.Observable

class ActionFunction(
    private val holder: CasinoCategoryActionProcessorHolder
) : (CasinoCategoryAction) -> Observable<*> {
    override fun invoke(action: CasinoCategoryAction): Observable<*> =
        when (action) {
            is CasinoCategoryAction.LoadGamesAction -> holder.accountManager.observeAccountState()
                .doOnSubscribe { holder.accountManager.refreshAccountSession() }
                .map { it.data }
                .distinctUntilChanged()
                .flatMap {
                    Observable.just(action)
                }
            else -> Observable.just(action)
        }
}
