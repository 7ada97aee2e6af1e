package sportssearch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evdavio.core.api.API
import com.evdavio.feature.search.domain.api.SearchApiService

/**
 * The sports search's state: the events found ([searchResults]), whether the results or the no-results view
 * show, whether a search runs, and the next page to ask for ([currentPage]).
 */
class SportsSearchViewModel(
    val api: SearchApiService = API.retrofit.create(SearchApiService::class.java),
) : ViewModel() {
    val searchResults = MutableLiveData<List<String>>(emptyList())
    val showResults = MutableLiveData(false)
    val showNoResults = MutableLiveData(false)
    val isSearching = MutableLiveData(false)
    var currentPage = 0

    /** A search left off: no search runs any more. */
    fun resetSearch() {
        isSearching.value = false
    }
}
