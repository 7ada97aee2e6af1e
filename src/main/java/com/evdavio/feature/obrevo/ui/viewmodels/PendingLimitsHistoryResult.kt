package com.evdavio.feature.obrevo.ui.viewmodels

/**
 * The pending limits as the removal table shows them: a header row and one row per limit, each
 * with a box to pick it for removal.
 */
sealed class PendingLimitsHistoryResult {

    /** One table row: when the limit starts, which limit and its amount. */
    class Row(val time: String, val limit: String, val amount: String, var selected: Boolean = false)

    class Response(val headers: Row, val contents: List<Row>, val noLimitSelected: Boolean) : PendingLimitsHistoryResult()
}
