package app.search.domain

import app.search.data.SearchRepository
import app.search.history.SearchHistory

/** Search over the customer's history and the search repository. */
class SearchInteractor(val history: SearchHistory, val repository: SearchRepository)
