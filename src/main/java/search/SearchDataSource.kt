package search

import com.evdavio.feature.search.domain.api.SearchApiService

/** The search screens' remote source: the server's search [service]. */
class SearchDataSource(val service: SearchApiService)
