/*
 * Publishes an update to the shared translations flow, replacing its current value.
 */
package app.search.translations

import lh.TranslationsUpdate

suspend fun onTranslationsUpdated(updated: TranslationsUpdate) {
    SearchTranslationsStore.translationsFlow.emit(updated)
}
