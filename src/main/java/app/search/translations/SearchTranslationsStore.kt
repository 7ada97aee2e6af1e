/*
 * Process-wide holder of the latest translations update, which is null until first set; readers
 * get a read-only view of the same flow.
 */
package app.search.translations

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import lh.TranslationsUpdate

object SearchTranslationsStore {
    val translationsFlow = MutableStateFlow<TranslationsUpdate?>(null)
    val translationsState: StateFlow<TranslationsUpdate?> = translationsFlow.asStateFlow()
}
