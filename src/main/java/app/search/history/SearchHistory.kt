package app.search.history

/** The customer's past searches, as the search interactor takes them. */
class SearchHistory
