package com.evdavio.feature.casino.ui.mvi.category

import ou.l_2

class ActionFunction(
    private val holder: CasinoCategoryActionProcessorHolder
) : (CasinoCategoryAction) -> l_2<*> {
    /**
     * LoadGamesAction is emitted again only when the login value changes, so other session updates
     * do not reload games. A session refresh is requested on subscribe. Other actions pass through
     * once.
     */
    override fun invoke(action: CasinoCategoryAction): l_2<*> =
        when (action) {
            is CasinoCategoryAction.LoadGamesAction -> holder.accountManager.observeAccountSession()
                .doOnSubscribe { holder.accountManager.refreshAccountSession() }
                .map { it.login }
                .distinctUntilChanged()
                .flatMap {
                    l_2.just(action)
                }
            else -> l_2.just(action)
        }
}
