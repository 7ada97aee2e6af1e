package searchdomain

import app.search.data.SearchRepository

/** Searches casino games through [repository]. */
class CasinoSearchUseCase(val repository: SearchRepository)
