package predicates

import com.evdavio.feature.casino.ui.mvi.search.SearchAction

/** True for an action that none of the search screen's processors takes. */
class SearchFilterPredicate(val kind: Int) : (Any?) -> Boolean {
    override fun invoke(action: Any?): Boolean =
        action !is SearchAction.Submit && action !is SearchAction.Resubmit &&
            action !is SearchAction.Load && action !is SearchAction.Close
}
