package app.di.providers

import app.account.presenters.GamblingSupportRepository

/** The support organisations of the gambling-support page. */
class GamblingSupportUseCase(private val repository: GamblingSupportRepository) {
    suspend fun getSupportCards() = repository.getSupportCards()
}
