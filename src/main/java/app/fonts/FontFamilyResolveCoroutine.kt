/*
 * Suspends until the wrapped AsyncFontListLoader finishes load(), returning nothing itself.
 */
package app.fonts

import androidx.compose.ui.text.font.AsyncFontListLoader

@Suppress("EXPOSED_PARAMETER_TYPE")
class FontFamilyResolveCoroutine(
    private val adapter: AsyncFontListLoader
) {

    suspend fun resolve() {
        adapter.load()
    }

}
