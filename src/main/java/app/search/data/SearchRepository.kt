package app.search.data

/** The search results' source, as the search interactor takes it. */
class SearchRepository
