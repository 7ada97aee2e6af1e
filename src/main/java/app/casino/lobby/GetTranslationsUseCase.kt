/*
 * Fetches translations from the repository and maps each emitted value through TranslationsMappers
 * kind 2, returning the mapped stream typed as Any.
 */
package app.casino.lobby

import app.casino.base.BaseUseCase
import app.casino.repository.CasinoRepository
import app.casino.translations.TranslationsMappers

import kotlin.jvm.functions.Function0

class GetTranslationsUseCase(
    val casinoRepository: CasinoRepository
) : BaseUseCase(), Function0<Any> {
    override fun invoke(): Any {
        val translations = casinoRepository.getTranslations()
        val mapper = TranslationsMappers(2)
        return translations.map { mapper(it) }
    }
}
