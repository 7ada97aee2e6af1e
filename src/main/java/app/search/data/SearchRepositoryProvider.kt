package app.search.data

import javax.inject.Provider

/** Hands on the search repository it was given. */
class SearchRepositoryProvider(private val repository: SearchRepository) : Provider<SearchRepository> {
    override fun get(): SearchRepository = repository
}
