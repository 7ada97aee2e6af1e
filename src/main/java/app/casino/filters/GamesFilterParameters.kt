package app.casino.filters

/** Which list a games request fills: the search results or a lobby category. */
enum class GamesFilterParameters {
    SEARCH,
    LOBBY,
}
