package search

import com.evdavio.feature.casino.ui.mvi.category.SwitchFavouriteAction
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchActionProcessorHolder
import com.evdavio.feature.casino.ui.mvi.search.SearchAction
import io.reactivex.Observable

/** The casino search screen's stream steps over its [processors]; [kind] picks one. */
class SearchFunctions(val processors: CasinoSearchActionProcessorHolder, val kind: Int) : (Any) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any): Any? = when (kind) {
        // The published actions: searches and favourite switches each go to their processor, results merged.
        9 -> {
            val shared = value as Observable<Any>
            Observable.merge(
                processors.searchAction(shared.ofType(SearchAction.Search::class.java)),
                processors.switchFavouriteAction(shared.ofType(SwitchFavouriteAction::class.java)),
            )
        }
        else -> throw IllegalArgumentException("no search step $kind")
    }
}
