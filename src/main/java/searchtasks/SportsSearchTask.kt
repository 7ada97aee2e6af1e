package searchtasks

import apiresult.ApiResult
import apiresult.safeApiCall
import kotlinx.coroutines.CoroutineScope
import sportssearch.SportsSearchViewModel
import kotlin.coroutines.Continuation

/**
 * Searches the sports events for [query] from the model's current page: the events found become the results,
 * which show when there are some, the no-results view otherwise. The search stops running either way.
 */
class SportsSearchTask(
    private val model: SportsSearchViewModel,
    private val query: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = safeApiCall { model.api.searchSports(query, model.currentPage) }
        val found = (result as? ApiResult.Success)?.value.orEmpty()
        if (result is ApiResult.Success) model.currentPage++
        model.searchResults.postValue(found)
        model.showResults.postValue(found.isNotEmpty())
        model.showNoResults.postValue(found.isEmpty())
        model.isSearching.postValue(false)
    }
}
