package com.evdavio.feature.obrevo.ui.viewmodels

/** The limits table of the limits screen: its [Content] is a header and a row per limit. */
sealed class LimitsTable {
    data class Content(val header: Row, val rows: List<Row>) : LimitsTable()

    /** A row's cells: the limit's period, its amount, what is used of it and what remains. */
    data class Row(val period: String, val limit: String, val used: String, val remaining: String)
}
