package com.evdavio.feature.casino.ui

import app.tags.CasinoTag

/** The filter results screen's tag sheet: open on a selection, updated with one, or closed. */
sealed class FilterSheet {
    data class Open(val tags: List<CasinoTag>) : FilterSheet()

    data class Updated(val tags: List<CasinoTag>) : FilterSheet()

    object Closed : FilterSheet()
}
