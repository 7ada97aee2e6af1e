/*
 * Maps single arguments onto presenter, bus and casino MVI calls. The chosen case is fixed by
 * caseIndex. Case 0 handles a failed page load for the self-exclusion screen. Case 1 posts the
 * argument to a Bus. Cases 2 and 3 translate category and search actions into the matching intents
 * and return them. Every other case returns Unit.
 */
package app.account.presenters

import com.evdavio.core.bus.Bus
import com.evdavio.feature.casino.ui.mvi.category.CategoryAction
import com.evdavio.feature.casino.ui.mvi.category.CasinoCategoryIntent as CategoryIntent
import com.evdavio.feature.casino.ui.mvi.search.SearchAction
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchIntent as SearchIntent

import common.PageLoaded
import logging.AppLogger

import kotlin.jvm.internal.FunctionReferenceImpl

class ViewModelMapper(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField
    val caseIndex: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when(caseIndex) {
            0 -> {//loading the card details failed
                val presenter = receiver as SelfExclusionPresenter
                AppLogger.e(p1 as Exception)
                // The state is switched to PageLoaded before the error is shown. Any loading
                // indicator is therefore cleared even though no data arrived.
                presenter.view?.run {
                    setState(PageLoaded)
                    showLoadingError()
                }
                Unit
            }
            1 -> {//post
                (receiver as Bus).post(p1)
                Unit
            }
            2 -> {//category action to intent
                // The when has no else branch, so it compiles only while these subclasses cover
                // every CategoryAction. A new action subtype must be mapped here. Plain OpenGame
                // carries no tags and is sent with an empty list.
                when (val action = (p1 as CategoryAction)) {
                    is CategoryAction.OpenGame -> CategoryIntent.OpenGame(action.id, action.name, listOf())
                    is CategoryAction.OpenGameWithTags -> CategoryIntent.OpenGameWithTags(action.id, action.name, action.tags)
                    is CategoryAction.ToggleFavourite -> CategoryIntent.ToggleFavourite(action.gameId, action.favourite)
                }
            }
            else -> {//search action to intent
                // ClearQuery and Dismiss carry no data and map to single intent objects.
                // ToggleFavourite becomes the intent named FavouriteToggle.
                when (val action = (p1 as SearchAction)) {
                    is SearchAction.Search -> SearchIntent.Search(action.query, action.tags)
                    is SearchAction.ClearQuery -> SearchIntent.ClearQuery
                    is SearchAction.Dismiss -> SearchIntent.Dismiss
                    is SearchAction.ToggleFavourite -> SearchIntent.FavouriteToggle(action.gameId, action.favourite)
                }
            }
        }
    }
}
