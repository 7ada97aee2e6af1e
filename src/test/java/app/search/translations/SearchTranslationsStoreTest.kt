/*
 * Checks that onTranslationsUpdated replaces the value of SearchTranslationsStore's shared
 * translationsState, so after two calls it holds the latest update object itself.
 */
package app.search.translations

import kotlinx.coroutines.runBlocking
import lh.TranslationsUpdate
import org.junit.Assert.assertSame
import org.junit.Test

class SearchTranslationsStoreTest {

    @Test
    fun theLatestUpdateIsTheState() = runBlocking {
        val first = TranslationsUpdate()
        val latest = TranslationsUpdate()

        onTranslationsUpdated(first)
        onTranslationsUpdated(latest)

        assertSame(latest, SearchTranslationsStore.translationsState.value)
    }
}
