package app.fonts

import androidx.compose.ui.text.font.c_2

class FontFamilyResolveCoroutine(
    private val adapter: c_2
) {

    /**
     * Delegates entirely to the adapter; this class adds no state or checks.
     */
    suspend fun resolve() {
        adapter.f()
    }

}
