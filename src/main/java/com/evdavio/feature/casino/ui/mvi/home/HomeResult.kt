package com.evdavio.feature.casino.ui.mvi.home

/** What the casino home view model's loaders emit for the lobby's categories and suppliers. */
sealed class HomeResult {

    /** The lobby's categories: [Loading] comes first, before the loaded categories or the error result. */
    sealed class Categories : HomeResult() {
        object Loading : Categories()
    }

    /** The lobby's categories were fetched again from the server (a completion: it carries nothing). */
    object CategoriesRefreshed : HomeResult()

    /** The casino's translations, as loaded. */
    data class TranslationsLoaded(val translations: com.evdavio.feature.casino.domain.models.Translations) : HomeResult()

    /** The lobby's game suppliers, as stored. */
    data class SuppliersLoaded(val suppliers: List<String>) : HomeResult()
}
